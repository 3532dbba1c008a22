/*
 * Presents the JSP configuration's WebProperty entries as one editable node property. Reads return
 * the JspConfig's current array. Writes copy each entry's Name and Value into the existing slots,
 * replace the whole array, and notify the web module. The JspConfig is taken from the descriptor
 * once, at construction.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.JspConfig;
import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.openide.nodes.PropertySupport;

public class JspParamPropertySupport extends PropertySupport.ReadWrite {
private JspConfig jc; 
private WebProperty[] sp;
private ResourceBundle bundle;
private WebStandardData.WebModule module;

    public JspParamPropertySupport (SunWebApp dd, ResourceBundle bundle,WebStandardData.WebModule module) {
        super("JspParamPropertySupport", WebProperty[].class, bundle.getString("LBL_DefaultJspParam"), bundle.getString("DESC_DefaultJspParam"));
        jc = dd.getJspConfig();
        this.bundle = bundle;
        this.module = module;
        Reporter.info(dd);
    }

    /**
     * Returns the live WebProperty array held by the JspConfig.
     */
    public Object getValue() throws IllegalAccessException, InvocationTargetException 
    {
                return jc.getWebProperty();
    }

    public void setValue(Object val) 
    throws IllegalArgumentException, IllegalAccessException, InvocationTargetException 
    {
        try{
            Reporter.info(val);
				// A non-array value throws ClassCastException here, which is reported as
				// IllegalArgumentException below.
				Object[] sObj = (Object[])val;
				Reporter.info(new Integer(sObj.length));
				WebProperty[] elSP = new WebProperty[sObj.length];
        		int size = 0; 
				for(int i=0; i<sObj.length; i++){
					elSP[i] = (WebProperty)sObj[i];
			        // The size is re-read on each pass, and only slots that already exist get
			        // their attributes overwritten. For example, with 3 stored and 2 new entries,
			        // slots 0 and 1 are updated, and then the array becomes the 2 new entries.
			        size = jc.sizeWebProperty();
    		        if(size>i){
			                jc.setAttributeValue("WebProperty", i, "Name", elSP[i].getAttributeValue("Name"));
			                jc.setAttributeValue("WebProperty", i, "Value", elSP[i].getAttributeValue("Value"));
					}
				}
				// An empty input array leaves the JspConfig with no web properties.
				jc.setWebProperty(elSP);
                                module.customDataModified();
			}
        catch(ClassCastException cce)
        {
            Reporter.critical(new StackTrace(cce));
            throw new IllegalArgumentException("val");
        }
    }
    
	public PropertyEditor getPropertyEditor(){
		// A new editor is built on each request, bound to the same JspConfig and the JSP_PARAM
		// metadata.
		return new ParamPropertyEditor(jc,MetaData.JSP_PARAM,false);
	}	
}
