package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;

import org.openide.nodes.PropertySupport;

/**
 * Property for the locale-to-charset mappings of ni. Writes replace the mappings and mark the
 * module as modified.
 */
class IASWebConfigurator$1 extends PropertySupport.ReadWrite {
    SunWebApp tmp;    
    private final LocaleCharsetInfo ni;
    private final SunWebApp dd;
    private final boolean forCustomizer;
    private final IASWebConfigurator configurator;
    
    IASWebConfigurator$1(IASWebConfigurator configurator, String name, Class type, String displayName, String description, LocaleCharsetInfo ni, SunWebApp dd, boolean forCustomizer) {
        super(name, type, displayName, description);
        this.configurator = configurator;
        this.ni = ni;
        this.dd = dd;
        this.forCustomizer = forCustomizer;
        tmp = this.dd;
    }

    public Object getValue() {
        return ni.getLocaleCharsetMap();
    }
    public void setValue(Object val) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        try {
            Reporter.info(val);
            Object[] values = (Object[]) val;
            Reporter.info(new Integer(values.length));
            LocaleCharsetMap[] ellCM = new LocaleCharsetMap[values.length];
            int size = 0;
            // Rows already present in ni get their attributes copied by index before the whole
            // array is replaced.
            for(int i = 0; i < values.length; i++) {
                ellCM[i] = (LocaleCharsetMap) values[i];
                size = ni.sizeLocaleCharsetMap();
                if( size > i) {
                    ni.setAttributeValue("LocaleCharsetMap",   i, "Locale", ellCM[i].getAttributeValue("Locale"));
                    ni.setAttributeValue("LocaleCharsetMap", i, "Agent", ellCM[i].getAttributeValue("Agent"));
                    ni.setAttributeValue("LocaleCharsetMap", i, "Charset", ellCM[i].getAttributeValue("Charset"));
                }
            }
            ni.setLocaleCharsetMap(ellCM);
            LocaleCharsetMap[] arr = ellCM;
            String first = null;
            String defLocale = ni.getAttributeValue("DefaultLocale");
            Reporter.info("defLocale == " + defLocale);
            boolean found = false;
            // DefaultLocale is kept only if some mapping uses that locale. Otherwise it is reset
            // to the first mapping's locale, or to null when the list is empty. A null
            // DefaultLocale is always reset.
            for (int i = 0; !found && i < arr.length; i++) {
                String tmp = arr[i].getAttributeValue("Locale");
                if (0 == i) {
                    first = tmp;
                    Reporter.info("setting first to: " + tmp);
                }
                if (null != defLocale) {
                    found = defLocale.equals(tmp);
                }
            }
            if (!found) {
                ni.setAttributeValue("DefaultLocale", first);
                Reporter.info("setting DefaultLocale to: " + first);
            }
            configurator.module.customDataModified();
            // This is the field, not the loop variable. It starts as dd and is cleared in finally,
            // so ni is attached to dd only on the first setValue.
            if (tmp != null) {
                try {
                    tmp.setLocaleCharsetInfo(ni);
                } catch (Throwable t) {
                    Reporter.error(new StackTrace(t));
                } finally {
                    tmp = null;
                }
            }
        } catch(ClassCastException cce) {
            Reporter.critical(new StackTrace(cce));
            throw new IllegalArgumentException("val");
        }
    }
    public PropertyEditor getPropertyEditor() {
        return new CharsetMapArrayEditor(ni, forCustomizer);
    }
}
