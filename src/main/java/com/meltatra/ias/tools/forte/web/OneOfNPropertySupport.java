/*
 * Wraps one bean property of a target object, found by JavaBeans introspection, as a read-write
 * String node property whose editor offers a fixed set of choices. getValue and setValue call the
 * bean's getter and setter through reflection. The editor keeps its own current selection and
 * reads its choices from the owning support each time, so a later setPossibleValues call changes
 * the offered tags.
 */
package com.meltatra.ias.tools.forte.web;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

import org.openide.nodes.PropertySupport;

public class OneOfNPropertySupport extends PropertySupport
{
    Object target = null;
    Method writer = null, reader = null;
    String[] possibleValues = null;

    /**
     * The target's class needs both a getter and a setter for propName, or PropertyDescriptor
     * throws IntrospectionException; the label and description come from the keys "LBL_" and
     * "DESC_" plus propName.
     */
    public OneOfNPropertySupport(Object target, ResourceBundle bundle, String propName, String[] possibleValues) throws IntrospectionException{
	super(propName,
	      String.class,
	      bundle.getString("LBL_" + propName),
	      bundle.getString("DESC_" + propName), true, true);
	PropertyDescriptor pd = new PropertyDescriptor(propName, target.getClass());
	writer = pd.getWriteMethod();
	reader = pd.getReadMethod();
	this.target = target;
	this.possibleValues = possibleValues;
    }


    public PropertyEditor getPropertyEditor(){
	return new OneOfNPropertyEditor(this, this);
    }

    public Object getValue() throws IllegalAccessException, InvocationTargetException {
	// Method.invoke treats a null argument array as no arguments, which suits the no-argument
	// getter.
	return reader.invoke(target, null);
    }

  
    public void setValue(Object obj) throws 
	IllegalAccessException, 
	IllegalArgumentException, 
	InvocationTargetException {
	Object[] args = new Object[1];
	args[0] = obj;
	// Method.invoke throws IllegalArgumentException when obj does not match the setter's parameter
	// type.
	writer.invoke(target, args);
    }


    void setPossibleValues(String[] newValues) { possibleValues = newValues;}
    String[] getPossibleValues() { return possibleValues;}

    /**
     * Holds the selection in curr_Sel, which starts null and is not read from the bean.
     */
    static class OneOfNPropertyEditor extends PropertyEditorSupport {

	private OneOfNPropertySupport propSupport = null;

	private String curr_Sel = null;

	public OneOfNPropertyEditor(OneOfNPropertySupport owner, OneOfNPropertySupport propSupport) {
	    this.owner = owner;
	    this.propSupport = propSupport;
	}

	public String getAsText(){
	    return curr_Sel;
	}
    
	public void setAsText(String string) throws IllegalArgumentException {
	    // Both null and the empty string are rejected, so a set text is never empty.
	    if (string == null || string.equals(""))
		throw new IllegalArgumentException();
	    curr_Sel = string;
	}

	public void setValue(Object val) {
	    // A null val also fails this check.
	    if (!(val instanceof String))
		throw new IllegalArgumentException();
	    curr_Sel = (String) val;
	}

	public Object getValue() {
	    return curr_Sel;
	}
    
	public String getJavaInitializationString() {
	    return getAsText();
	}

	public String[] getTags(){
	    return propSupport.getPossibleValues();
	}

	private final OneOfNPropertySupport owner;
    }
}
