/*
 * Offers only the two tags, so the property sheet shows a choice of "true" and "false" while the
 * value stays a String.
 */
package com.meltatra.ias.tools.forte.editors;

import java.beans.PropertyEditorSupport;

/**
 * Editor of a String property holding "true" or "false".
 */
public class booleanEditor extends PropertyEditorSupport {
    private static final String[] TAGS = { "true", "false" };

    public String[] getTags() {
        return TAGS;
    }
}
