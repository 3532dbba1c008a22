package com.meltatra.ias.tools.forte.editors;

import java.beans.PropertyEditorSupport;

/**
 * Editor of a password: its text is one asterisk per character, never the password.
 */
public class passwordEditor extends PropertyEditorSupport {

    public String getAsText() {
        Object value = getValue();
        return value == null ? "" : "*".repeat(value.toString().length());
    }

    public void setAsText(String text) {
        setValue(text);
    }
}
