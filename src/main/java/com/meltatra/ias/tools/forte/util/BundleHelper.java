/*
 * Looks up localized strings through NbBundle. An instance holds the bundle of its object's class
 * package and serves keys from it, while the static variant resolves the class's bundle on every
 * call.
 */
package com.meltatra.ias.tools.forte.util;

import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * The Bundle of the package of an object's class.
 */
public class BundleHelper {

    private ResourceBundle bundle;

    public BundleHelper(Object obj) {
	bundle = NbBundle.getBundle(obj.getClass());
    }

    public String getString(String key) {
	return bundle.getString(key);
    }

    public static String getString(Class cls, String key) {
	return NbBundle.getMessage(cls, key);
    }
}
