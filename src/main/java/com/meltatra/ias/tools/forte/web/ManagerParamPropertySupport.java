/*
 * Exposes the list of parameters on a session config's session manager as one read-write node
 * property of type WebProperty[]. getValue returns the manager's current WebProperty array.
 * setValue copies the name and value of each incoming item onto the matching existing entry,
 * replaces the whole array, then calls the web module's customDataModified. Editing goes through a
 * ParamPropertyEditor bound to the same session manager.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.ManagerProperties;
import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.SessionConfig;
import com.meltatra.ias.tools.common.dd.webapp.SessionManager;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.openide.nodes.PropertySupport;

public class ManagerParamPropertySupport extends PropertySupport.ReadWrite {
    /**
     * Fetched once in the constructor; getValue, setValue and the editor all work on this same
     * session manager object.
     */
    private SessionManager sm;
    private ManagerProperties mProps;
    private WebProperty[] mp;
    private ResourceBundle bundle;
    private WebStandardData.WebModule module;
    
    public ManagerParamPropertySupport(SessionConfig dd, ResourceBundle bundle, WebStandardData.WebModule module) {
        // The property type is the WebProperty[] array class.
        super("ManagerParamPropertySupport", WebProperty[].class, bundle.getString("LBL_DefaultManagerParam"), bundle.getString("DESC_DefaultManagerParam"));
        sm = dd.getSessionManager();
        this.bundle = bundle;
	this.module = module;
    }

    public Object getValue() throws IllegalAccessException, InvocationTargetException {
        return sm.getManagerProperties().getWebProperty();
    }
    
    public void setValue(Object val) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        try {
            Reporter.info(val);
            // A non-array val fails here and is rethrown below as IllegalArgumentException; a null
            // val passes the cast but fails on sObj.length with an uncaught NullPointerException.
            Object[] sObj = (Object[]) val;
            Reporter.info(new Integer(sObj.length));
            WebProperty[] elSP = new WebProperty[sObj.length];
            int size = 0;
	    ManagerProperties managerProperties = sm.getManagerProperties();
            for (int i = 0; i < sObj.length; i++) {
                elSP[i] = (WebProperty) sObj[i];
		// Re-read on every pass. Example: with 2 stored properties and 3 incoming, entries 0 and 1
		// get the new name and value, and entry 2 is skipped here.
		size = managerProperties.sizeWebProperty();
                if (size > i) {
                    managerProperties.setAttributeValue("WebProperty", i, "Name", elSP[i].getAttributeValue("Name"));
                    managerProperties.setAttributeValue("WebProperty", i, "Value", elSP[i].getAttributeValue("Value"));
                }
            }
            // The stored list takes the length of the incoming array, so an empty array leaves no
            // properties.
            managerProperties.setWebProperty(elSP);
	    // Reached only when every cast succeeded; a ClassCastException skips this call.
	    module.customDataModified();
        } catch (ClassCastException cce) {
            Reporter.critical(new StackTrace(cce));
            throw new IllegalArgumentException("val");
        }
    }
    
    public PropertyEditor getPropertyEditor() {
        // A new editor is built on each call.
        return new ParamPropertyEditor(sm, MetaData.SESSION_MANAGER_PARAM, false);
    }
    
}
