/*
 * Boolean property support that passes true as the superclass flag and reports isOptional as true,
 * keeping both settings in agreement.
 */
package com.meltatra.ias.tools.forte.util;

import java.util.ResourceBundle;

/** Boolean property support with an optional third state.
 */
public class ThreeStateBooleanPropertySupport extends BooleanPropertySupport {

    public ThreeStateBooleanPropertySupport(Object inst, ResourceBundle rb, 
					    String propName) 
	throws NoSuchMethodException {

	super(inst, rb, propName, true);
    }

    protected boolean isOptional() {
	return true;
    }

}
