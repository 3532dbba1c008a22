/*
 * Lets an editor list the allowed strings of a value through getValues.
 */
package com.meltatra.ias.tools.forte.util;

/**
 * An object whose value is one of a fixed list of strings.
 */
public interface AnEnumeration {

    public String[] getValues();
}
