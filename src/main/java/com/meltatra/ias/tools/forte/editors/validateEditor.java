/*
 * Rejects empty user names at the point of entry.
 */
package com.meltatra.ias.tools.forte.editors;

import java.beans.PropertyEditorSupport;

import org.openide.util.NbBundle;

/**
 * Editor of a user name, which must not be empty.
 */
public class validateEditor extends PropertyEditorSupport {

    public void setAsText(String text) {
        // The exception comes before setValue, so the previous value stays. Accepted text is
        // stored untrimmed, so " bob " keeps its spaces.
        if (text == null || text.trim().length() == 0)
            throw new IllegalArgumentException(NbBundle.getMessage(validateEditor.class, "ERR_EmptyUser"));
        setValue(text);
    }
}
