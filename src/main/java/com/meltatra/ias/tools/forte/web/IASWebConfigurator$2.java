package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;

import org.openide.nodes.PropertySupport;

/**
 * Property for the web properties. It reads and writes configurator.DD, not dd.
 */
class IASWebConfigurator$2 extends PropertySupport.ReadWrite {
    SunWebApp tmp;    
    private final SunWebApp dd;
    private final IASWebConfigurator configurator;
    
    IASWebConfigurator$2(final IASWebConfigurator configurator, 
                         String name, Class type, 
                         String displayName, 
                         String description,
                         SunWebApp dd) {
        super(name, type, displayName, description);
        this.configurator = configurator;
        this.dd = dd;
        tmp = this.dd;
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
            String first = null;
            // Listeners are notified only after the new array is in place.
            configurator.module.customDataModified();
        } catch(ClassCastException cce) {
            Reporter.critical(new StackTrace(cce));
            throw new IllegalArgumentException("val");
        }
    }
    public PropertyEditor getPropertyEditor() {
        return new ParamPropertyEditor(configurator.DD, 
                                       1, false);
    }
}
