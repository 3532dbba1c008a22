/*
 * Looks up this package's bundle strings by key.
 */
package com.meltatra.ias.tools.forte.ejb.security;

import org.openide.util.NbBundle;

/**
 * Strings of the security role mapping.
 */
public class Utils {

    private Utils() {}

    public static String getString(String key) {
	return NbBundle.getMessage(Utils.class, key);
    }
}
