/*
 * Boolean property support that passes false as the superclass flag and reports isOptional as
 * false, keeping both settings in agreement.
 */
package com.meltatra.ias.tools.forte.util;

import java.util.ResourceBundle;

/** Boolean property support without an optional state.
 */
public class TwoStateBooleanPropertySupport extends BooleanPropertySupport {

    public TwoStateBooleanPropertySupport(Object inst, ResourceBundle bundle, 
					  String propName)
	throws NoSuchMethodException {

	super(inst, bundle, propName, false);
    }

    protected boolean isOptional() {
	return false;
    }
}
