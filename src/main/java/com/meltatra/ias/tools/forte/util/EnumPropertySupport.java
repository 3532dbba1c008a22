/*
 * Exposes a String bean property as a choice among the values of an AnEnumeration, letting the
 * sheet edit it by index. The editor pairs each value string with its position. getValue turns the
 * stored string into that position and setValue turns a position back into the string.
 */
package com.meltatra.ias.tools.forte.util;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.openide.explorer.propertysheet.editors.ChoicePropertyEditor;
import org.openide.nodes.PropertySupport;

public class EnumPropertySupport extends PropertySupport.Reflection {

    private String [] possibleValueStr = null;
    private int [] possibleValueInt = null;

    public EnumPropertySupport(AnEnumeration instance, ResourceBundle bundle, String name, String shortDescription) throws NoSuchMethodException {
        super(instance, String.class, name);
        PropertySupportUtils.setNames(this, bundle, name);

        // Index i stands for the i-th value, so the int list is 0, 1, 2 and so on in value order.
        possibleValueStr = instance.getValues();
        int len = possibleValueStr.length;
        possibleValueInt = new int[len];
        for (int i=0; i < len; i++) {
            possibleValueInt[i] = i;
        }
    }


    public boolean canRead() {
        return true;
    }

    public boolean canWrite() {
        return true;
    }

    public PropertyEditor getPropertyEditor() {
        PropertyEditor retValue = new ChoicePropertyEditor(possibleValueInt, possibleValueStr);
        return retValue;
    }

    /**
     * Finds the stored string by linear search and stops at the first match; a null or unknown
     * string yields 0. For example, with values {x, y}, "y" gives 1 and "z" gives 0.
     */
    public Object getValue() throws IllegalAccessException, InvocationTargetException {
        int rval = -1;
        Object retValue = super.getValue();
        if (null != retValue) {
            String value = (String)retValue;
            for (int i=0; (rval == -1) && (i < possibleValueStr.length); i++) {
                if (value.equals(possibleValueStr[i])) {
                    rval = i;
                }
            }
        }
        if (-1 == rval) {
            rval = 0;
        }
        return new Integer(rval);
    }

    /**
     * obj must be an Integer from 0 to length minus 1, since it indexes the value array directly.
     */
    public void setValue(Object obj) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        Integer index = (Integer)obj;
        super.setValue(possibleValueStr[index.intValue()]);
    }

}
