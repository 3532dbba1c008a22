/*
 * Checks text typed into property sheets against a validation type, then builds and shows the
 * error message for a value that fails.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.forte.util.NotifyUtil;

import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * Validation of text typed into property sheets, and its messages.
 */
public class Utils
{
    /** Validation type: any text that is not blank. */
    public static final int NOT_EMPTY = 4;

    private Utils() {}

    /**
     * Unknown types accept every string.
     */
    public static boolean isValidString(String value, int type)
    {
	// Only NOT_EMPTY is checked: null, "" and "   " fail, while " a " passes.
	if (type == NOT_EMPTY)
	    return null != value && value.trim().length() > 0;
	return true;
    }

    /**
     * The message for a value of the given type that failed validation. The field is named by
     * labelKey in the bundle of cls; a key missing there names the field by the key itself.
     */
    public static String getErrorMessage(Class cls, String labelKey, int type, String value)
    {
	ResourceBundle labels = NbBundle.getBundle(cls);
	String label = labels.containsKey(labelKey) ? labels.getString(labelKey) : labelKey;
	// The message key is made from the type, so type 4 (NOT_EMPTY) reads "ERR_Invalid_4" from this
	// class's bundle, formatted with the field label and the rejected value.
	return NbBundle.getMessage(Utils.class, "ERR_Invalid_" + type, label, value);
    }

    public static void displayMessage(String msg, String title)
    {
	// Shown with the given title as an error notice.
	NotifyUtil.showError(msg, title);
    }
}
