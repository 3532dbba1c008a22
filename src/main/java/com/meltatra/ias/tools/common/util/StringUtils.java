/*
 * One static helper for changing the case of a string's first character.
 */
package com.meltatra.ias.tools.common.util;

/**
 * String helpers.
 */
public class StringUtils
{
    private StringUtils() {}

    /** "port" gives "Port"; an empty string is returned as it is. */
    public static String UpperCaseFirstLetter(String s)
    {
	if (s.length() == 0)
	    return s;
	// A null s fails at s.length() with NullPointerException; only the first character changes
	// case, so "pORT" gives "PORT".
	return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
