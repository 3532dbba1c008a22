/*
 * Binds a Boolean bean property by reflection and gives it a tagged editor: two choices, or three,
 * with an empty one meaning unset, when constructed optional. The name and hint come from the
 * bundle through PropertySupportUtils.setNames. The editor converts both ways, mapping null to and
 * from the empty string.
 */
package com.meltatra.ias.tools.forte.util;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.ResourceBundle;

import org.openide.nodes.PropertySupport;

/**
 * A Boolean bean property of inst. An optional property has a third state, unset (null), shown
 * as an empty choice.
 */
public abstract class BooleanPropertySupport extends PropertySupport.Reflection {

    private static final String[] TWO_STATES = {"true", "false"};
    private static final String[] THREE_STATES = {"true", "false", ""};

    private boolean optional;

    public BooleanPropertySupport(Object inst, ResourceBundle bundle, String propName,
				  boolean optional)
	throws NoSuchMethodException {
	super(inst, Boolean.class, propName);
	PropertySupportUtils.setNames(this, bundle, propName);
	this.optional = optional;
    }

    protected abstract boolean isOptional();

    public PropertyEditor getPropertyEditor() {
	return new PropertyEditorSupport() {
	    public String[] getTags() {
		return optional ? THREE_STATES : TWO_STATES;
	    }

	    public String getAsText() {
		Object value = getValue();
		return value == null ? "" : value.toString();
	    }

	    public void setAsText(String text) {
		// Text must be exactly true or false, case included, or empty for an optional property;
		// anything else throws IllegalArgumentException.
		if (optional && text.length() == 0)
		    setValue(null);
		else if (text.equals("true") || text.equals("false"))
		    setValue(Boolean.valueOf(text));
		else
		    throw new IllegalArgumentException(text);
	    }
	};
    }
}
