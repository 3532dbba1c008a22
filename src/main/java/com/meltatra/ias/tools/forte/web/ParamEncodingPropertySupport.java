/*
 * A String property on a WebPropKeyField, read and written through the getter and setter that
 * PropertySupport.Reflection finds for the given name. Writing first validates the text with
 * Utils.isValidString. Valid text becomes the field's scope and the FormHintField of the web app's
 * ParameterEncoding, and locale charset info is created if it is absent. Invalid text only shows
 * an error dialog.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.dd.webapp.WebPropKeyField;
import com.meltatra.ias.tools.forte.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.openide.nodes.PropertySupport;
import org.openide.util.NbBundle;

public class ParamEncodingPropertySupport extends PropertySupport.Reflection
{
	SunWebApp dd = null;
	WebPropKeyField wpkf = null;
	int validationType = Utils.NOT_EMPTY;
	static final ResourceBundle bundle = NbBundle.getBundle(ParamEncodingPropertySupport.class);
    /** Creates new ParamEncodingPropertySupport */
    public ParamEncodingPropertySupport(String name, Object instance, SunWebApp dd, int validationType) throws NoSuchMethodException
    {
        super(instance, String.class, name);
		// The instance must be a WebPropKeyField, or the constructor throws ClassCastException.
		wpkf = (WebPropKeyField)instance;
		this.dd = dd;
		this.validationType = validationType;
		// The property name and display name are both replaced by bundle strings after super has
		// used the original name to find the accessors.
		this.setName(bundle.getString("LBL_FORM_HINT_FIELD"));
		this.setDisplayName(bundle.getString("DESC_FORM_HINT_FIELD"));
    }

    public void setValue(Object val) throws IllegalAccessException, InvocationTargetException {
		// A non-String val throws ClassCastException here.
		String str = (String) val;
		if(Utils.isValidString(str, validationType)){
			wpkf.setScope(str);
			LocaleCharsetInfo nlsInfo = dd.getLocaleCharsetInfo();
			// Created only on the first valid set, so an invalid value never adds locale charset
			// info.
			if (null == nlsInfo){
				nlsInfo = new LocaleCharsetInfo();
				dd.setLocaleCharsetInfo(nlsInfo);
			}
			nlsInfo.setParameterEncoding(true);
			nlsInfo.setAttributeValue("ParameterEncoding", "FormHintField", str);
		} else {
			Utils.displayMessage(bundle.getString("ERR_MSG_PARAM_ENCODING"), bundle.getString("ERR_MSG_TTL"));
		}
	}

}
