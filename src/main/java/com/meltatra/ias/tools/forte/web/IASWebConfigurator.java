/*
 * Connects a web module's server deployment descriptor to the IDE's web configuration. initialize
 * stores the module and DD, creates any missing nested beans the properties rely on, and makes
 * every DD property change mark the module's custom data modified. createSheetSets then builds two
 * property sheets whose supports read and write DD, its session config and its locale-charset info
 * directly. The packager and the reference dialogs get helpers built on the same DD and module.
 * createSheetSets and the property supports dereference DD and module, so initialize has to run
 * first.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.JspConfig;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.meltatra.ias.tools.common.dd.webapp.ManagerProperties;
import com.meltatra.ias.tools.common.dd.webapp.MetaData;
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

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.CustomDialogData;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebCustomData;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

/**
 * The server settings of one web module: its sun-web.xml bean (DD) shown as property sheets.
 * Every change of DD marks the module modified.
 */
public class IASWebConfigurator implements WebCustomData.WebConfigurator {
    /**
     * Supplies the titles, labels and descriptions built here, and is also passed to the JSP,
     * session-manager and locale supports.
     */
    static final ResourceBundle bundle = NbBundle.getBundle(IASWebConfigurator.class);

    /**
     * Null until initialize. The web-property and charset-map supports reach DD or module through
     * the configurator, so they see whatever these fields hold at the time of access.
     */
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
        // The lambda reads this.module when the event fires, not the parameter captured at this
        // call.
        DD.addPropertyChangeListener(e -> this.module.customDataModified());
    }

    /**
     * Two sets: the web, JSP and session settings, and the locale settings.
     */
    public Sheet.Set[] createSheetSets(StandardData data) {
        Reporter.verbose(data);
        // Null when the descriptor has no locale settings yet.
        LocaleCharsetInfo ni = DD.getLocaleCharsetInfo();
        // A new info is attached to DD by CharsetMapPropertySupport on its first edit.
        if (null == ni)
            ni = new LocaleCharsetInfo();
        WebPropKeyField hint = new WebPropKeyField();
        // hint takes as its scope the FormHintField attribute of ni's ParameterEncoding; the
        // parameter-encoding support edits that scope.
        hint.setScope(ni.getAttributeValue("ParameterEncoding", "FormHintField"));

        Sheet.Set web = new Sheet.Set();
        web.setName("webSettings");
        web.setDisplayName(bundle.getString("TTL_WebSettings"));
        // This support re-reads configurator.DD on every access. The JSP and session supports
        // below receive DD or its session config once, at construction.
        web.put(new WebParamPropertySupport(this, "webProperty", WebProperty[].class,
            bundle.getString("LBL_WebProperty"), bundle.getString("DESC_WebProperty")));
        web.put(new JspParamPropertySupport(DD, bundle, module));
        web.put(new ManagerParamPropertySupport(DD.getSessionConfig(), bundle, module));

        Sheet.Set locale = new Sheet.Set();
        locale.setName("localeSettings");
        locale.setDisplayName(bundle.getString("TTL_LocaleSettings"));
        // The same ni object goes to this support and to the locale support, so both work on one
        // charset-info bean. false is the forCustomizer flag.
        locale.put(new CharsetMapPropertySupport(this, "localeCharsetMap", LocaleCharsetMap[].class,
            bundle.getString("LBL_LocaleCharsetMap"), bundle.getString("DESC_LocaleCharsetMap"),
            ni, DD, false));
        locale.put(new LocalePropertySupport(ni, bundle));
        // If the first construction throws, the second is skipped, a critical report is made, and
        // both sheets are still returned, missing those properties.
        try {
            locale.put(new ParamEncodingPropertySupport("scope", hint, DD, Utils.NOT_EMPTY));
            web.put(new EnumPropertySupport(new ImplWrapper(DD.getSessionConfig()), bundle,
                "implSyncType", null));
        } catch (NoSuchMethodException e) {
            Reporter.critical(new StackTrace(e));
        }
        // The web set comes first, then the locale set.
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

    /**
     * Property for the locale-to-charset mappings of ni. Writes replace the mappings and mark the
     * module as modified.
     */
    static class CharsetMapPropertySupport extends PropertySupport.ReadWrite {
        SunWebApp tmp;    
        private final LocaleCharsetInfo ni;
        private final SunWebApp dd;
        /**
         * Passed on unchanged to each CharsetMapArrayEditor.
         */
        private final boolean forCustomizer;
        private final IASWebConfigurator configurator;
    
        CharsetMapPropertySupport(IASWebConfigurator configurator, String name, Class type, String displayName, String description, LocaleCharsetInfo ni, SunWebApp dd, boolean forCustomizer) {
            super(name, type, displayName, description);
            this.configurator = configurator;
            this.ni = ni;
            this.dd = dd;
            this.forCustomizer = forCustomizer;
            tmp = this.dd;
        }

        public Object getValue() {
            // Returns ni's current array, so after a write the sheet shows the array just set.
            return ni.getLocaleCharsetMap();
        }
        public void setValue(Object val) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
            try {
                Reporter.info(val);
                // A val that is not an Object[], or that holds an element of another type, raises
                // ClassCastException. By then, rows of ni with a lower index may already have had
                // their attributes copied.
                Object[] values = (Object[]) val;
                Reporter.info(new Integer(values.length));
                LocaleCharsetMap[] ellCM = new LocaleCharsetMap[values.length];
                int size = 0;
                // Rows already present in ni get their attributes copied by index before the whole
                // array is replaced.
                for(int i = 0; i < values.length; i++) {
                    ellCM[i] = (LocaleCharsetMap) values[i];
                    // With 3 existing rows and 2 new values, rows 0 and 1 get the new attributes,
                    // and the set below leaves 2 rows.
                    size = ni.sizeLocaleCharsetMap();
                    if( size > i) {
                        ni.setAttributeValue("LocaleCharsetMap",   i, "Locale", ellCM[i].getAttributeValue("Locale"));
                        ni.setAttributeValue("LocaleCharsetMap", i, "Agent", ellCM[i].getAttributeValue("Agent"));
                        ni.setAttributeValue("LocaleCharsetMap", i, "Charset", ellCM[i].getAttributeValue("Charset"));
                    }
                }
                ni.setLocaleCharsetMap(ellCM);
                String first = null;
                // With maps en and fr and DefaultLocale fr, the loop finds fr at i=1 and keeps it.
                // With DefaultLocale de, the loop runs out and en is set.
                String defLocale = ni.getAttributeValue("DefaultLocale");
                Reporter.info("defLocale == " + defLocale);
                boolean found = false;
                // DefaultLocale is kept only if some mapping uses that locale. Otherwise it is reset
                // to the first mapping's locale, or to null when the list is empty. A null
                // DefaultLocale is always reset.
                for (int i = 0; !found && i < ellCM.length; i++) {
                    String locale = ellCM[i].getAttributeValue("Locale");
                    // first is taken at i=0 before the match test, so it is set even when the
                    // first map already matches.
                    if (0 == i) {
                        first = locale;
                        Reporter.info("setting first to: " + locale);
                    }
                    if (null != defLocale) {
                        found = defLocale.equals(locale);
                    }
                }
                if (!found) {
                    ni.setAttributeValue("DefaultLocale", first);
                    Reporter.info("setting DefaultLocale to: " + first);
                }
                // The module is marked modified even when the attach below fails, because that
                // failure is only reported.
                configurator.module.customDataModified();
                // tmp starts as dd and is cleared in finally, so ni is attached to dd only on the
                // first setValue.
                if (tmp != null) {
                    try {
                        tmp.setLocaleCharsetInfo(ni);
                    } catch (Throwable t) {
                        Reporter.error(new StackTrace(t));
                    } finally {
                        // Clearing tmp in finally means a failed attach is never retried on later
                        // writes.
                        tmp = null;
                    }
                }
            } catch(ClassCastException cce) {
                // The cause is reported at critical level; callers see only
                // IllegalArgumentException.
                Reporter.critical(new StackTrace(cce));
                throw new IllegalArgumentException("val");
            }
        }
        public PropertyEditor getPropertyEditor() {
            // A new editor for each request, seeded from ni's mappings at that moment.
            return new CharsetMapArrayEditor(ni, forCustomizer);
        }
    }

    /**
     * Property for the web properties. It reads and writes configurator.DD.
     */
    static class WebParamPropertySupport extends PropertySupport.ReadWrite {
        /**
         * The configurator is held instead of DD, so each access uses configurator.DD as it is
         * then.
         */
        private final IASWebConfigurator configurator;
    
        WebParamPropertySupport(final IASWebConfigurator configurator, 
                             String name, Class type, 
                             String displayName, 
                             String description) {
            super(name, type, displayName, description);
            this.configurator = configurator;
        }

        public Object getValue() {
            return configurator.DD.getWebProperty();
        }
        public void setValue(Object val) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
            try {
                Reporter.info(val);
                Object[] sObj = (Object[]) val;
                Reporter.info(new Integer(sObj.length));
                WebProperty[] elSP = new WebProperty[sObj.length];
                int size = 0;
                // Existing rows get Name and Value copied by index, and then the whole array is
                // replaced.
                for(int i = 0; i < sObj.length; i++) {
                    // With 2 existing properties and 1 new value, row 0 gets the new Name and
                    // Value, and the set below leaves 1 row.
                    elSP[i] = (WebProperty)sObj[i];
                    size = configurator.DD.sizeWebProperty();
                    if( size > i) {
                        configurator.DD.setAttributeValue("WebProperty",   i, 
                                          "Name", 
                                          elSP[i].getAttributeValue("Name"));
                        configurator.DD.setAttributeValue("WebProperty", i, 
                                          "Value", 
                                          elSP[i].getAttributeValue("Value"));
                    }
                }
                configurator.DD.setWebProperty(elSP);
                // Listeners are notified only after the new array is in place.
                configurator.module.customDataModified();
            } catch(ClassCastException cce) {
                Reporter.critical(new StackTrace(cce));
                throw new IllegalArgumentException("val");
            }
        }
        public PropertyEditor getPropertyEditor() {
            // A new editor each time, built from DD's current web properties with the web-app
            // parameter type.
            return new ParamPropertyEditor(configurator.DD, 
                                           MetaData.WEBAPP_PARAM, false);
        }
    }
}
