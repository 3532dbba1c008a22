package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.JspConfig;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.meltatra.ias.tools.common.dd.webapp.ManagerProperties;
import com.meltatra.ias.tools.common.dd.webapp.SessionConfig;
import com.meltatra.ias.tools.common.dd.webapp.SessionManager;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.dd.webapp.WebPropKeyField;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.Utils;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.util.EnumPropertySupport;

import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.CustomDialogData;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebCustomData;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

/**
 * The server settings of one web module: its sun-web.xml bean (DD) shown as property sheets.
 * Every change of DD marks the module modified. IASWebConfigurator$1 and $2 are taken by
 * property classes of their own, so this class holds no anonymous class.
 */
public class IASWebConfigurator implements WebCustomData.WebConfigurator {
    static final ResourceBundle bundle = NbBundle.getBundle(IASWebConfigurator.class);

    public SunWebApp DD = null;
    public WebStandardData.WebModule module = null;

    public void initialize(WebStandardData.WebModule module, SunWebApp DD, IASServer server) {
        Reporter.verbose(module);
        this.module = module;
        this.DD = DD;
        // The JSP and session-manager properties read these without null checks.
        if (null == DD.getJspConfig())
            DD.setJspConfig(new JspConfig());
        if (null == DD.getSessionConfig())
            DD.setSessionConfig(new SessionConfig());
        SessionConfig sc = DD.getSessionConfig();
        if (null == sc.getSessionManager())
            sc.setSessionManager(new SessionManager());
        if (null == sc.getSessionManager().getManagerProperties())
            sc.getSessionManager().setManagerProperties(new ManagerProperties());
        DD.addPropertyChangeListener(e -> this.module.customDataModified());
    }

    /**
     * Two sets: the web, JSP and session settings, and the locale settings.
     */
    public Sheet.Set[] createSheetSets(StandardData data) {
        Reporter.verbose(data);
        LocaleCharsetInfo ni = DD.getLocaleCharsetInfo();
        // A new info is attached to DD by IASWebConfigurator$1 on its first edit.
        if (null == ni)
            ni = new LocaleCharsetInfo();
        WebPropKeyField hint = new WebPropKeyField();
        hint.setScope(ni.getAttributeValue("ParameterEncoding", "FormHintField"));

        Sheet.Set web = new Sheet.Set();
        web.setName("webSettings");
        web.setDisplayName(bundle.getString("TTL_WebSettings"));
        web.put(new IASWebConfigurator$2(this, "webProperty", WebProperty[].class,
            bundle.getString("LBL_WebProperty"), bundle.getString("DESC_WebProperty"), DD));
        web.put(new JspParamPropertySupport(DD, bundle, module));
        web.put(new ManagerParamPropertySupport(DD.getSessionConfig(), bundle, module));

        Sheet.Set locale = new Sheet.Set();
        locale.setName("localeSettings");
        locale.setDisplayName(bundle.getString("TTL_LocaleSettings"));
        locale.put(new IASWebConfigurator$1(this, "localeCharsetMap", LocaleCharsetMap[].class,
            bundle.getString("LBL_LocaleCharsetMap"), bundle.getString("DESC_LocaleCharsetMap"),
            ni, DD, false));
        locale.put(new LocalePropertySupport(ni, bundle));
        try {
            locale.put(new ParamEncodingPropertySupport("scope", hint, DD, Utils.NOT_EMPTY));
            web.put(new EnumPropertySupport(new ImplWrapper(DD.getSessionConfig()), bundle,
                "implSyncType", null));
        } catch (NoSuchMethodException e) {
            Reporter.critical(new StackTrace(e));
        }
        return new Sheet.Set[] {web, locale};
    }

    public Packager getPackager() {
        return new IASWebpackager(DD, module);
    }

    public CustomDialogData getEjbRefData(WebStandardData.EjbRefData ref) {
        return new IasEjbRefData(DD, ref);
    }

    public CustomDialogData getResourceRefData(WebStandardData.ResourceRefData ref) {
        return new IasResourceRefData(DD, ref);
    }
}
