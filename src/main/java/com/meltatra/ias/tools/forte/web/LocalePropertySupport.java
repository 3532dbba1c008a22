/*
 * Exposes a LocaleCharsetInfo's DefaultLocale attribute as a readable and writable string
 * property. Writes are checked against the tags of a LocalePropertyEditor built on the same info
 * and bundle.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.openide.nodes.PropertySupport;

public class LocalePropertySupport extends PropertySupport
{
    private LocaleCharsetInfo ni;
    private ResourceBundle bundle;

    public LocalePropertySupport(LocaleCharsetInfo ni, ResourceBundle bundle)
    {
        super("defaultLocal", String.class, bundle.getString("LBL_DefaultLocale"), bundle.getString("DESC_DefaultLocale"), true, true);
        this.ni = ni;
        this.bundle = bundle;
    }
    
    public Object getValue()
    throws IllegalAccessException, InvocationTargetException
    {
        // Reads the attribute directly, so it shows whatever the descriptor currently holds.
        return ni.getAttributeValue("DefaultLocale");
    }

    public void setValue(Object val)
    throws IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        // assumes this is a string; only values among the editor's tags are stored
		String locale = (String)val;
        // A fresh editor is built just to obtain the allowed tags. A value matching none of them
        // is ignored silently, with no exception.
        PropertyEditor temp = getPropertyEditor();
		String[] tags = temp.getTags();
		for (int i=0;i<tags.length;i++){
		    if (locale.equals(tags[i])){
		        ni.setAttributeValue("DefaultLocale",locale);
			}
        }
    }
    
    public PropertyEditor getPropertyEditor()
    {
        // Each call returns a new editor bound to the same LocaleCharsetInfo and bundle.
        return new LocalePropertyEditor(ni, bundle);
    }	
}
