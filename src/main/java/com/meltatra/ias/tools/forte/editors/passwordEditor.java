/*
 * Masks a password in the property sheet while storing the text exactly as typed.
 */
package com.meltatra.ias.tools.forte.editors;

import java.beans.PropertyEditorSupport;

/**
 * Editor of a password: its text is one asterisk per character, never the password.
 */
public class passwordEditor extends PropertyEditorSupport {

    public String getAsText() {
        Object value = getValue();
        StringBuffer stars = new StringBuffer();
        // The star count follows the value's length, so "abc" shows as "***" and a null value as
        // an empty string.
        for (int i = 0; value != null && i < value.toString().length(); i++)
            stars.append('*');
        return stars.toString();
    }

    public void setAsText(String text) {
        // Stored untouched; the masked text from getAsText is never read back.
        setValue(text);
    }
}
