/*
 * Offers the Locale attributes of a charset-info object's mappings as the drop-down tags of a
 * property. The tags are rebuilt from ni on every call, so they follow changes to its mappings.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;

import java.beans.PropertyEditorSupport;
import java.util.ResourceBundle;

/**
 * Editor of the default locale: its choices are the locales of the charset maps.
 */
public class LocalePropertyEditor extends PropertyEditorSupport {
    private LocaleCharsetInfo ni;

    public LocalePropertyEditor(LocaleCharsetInfo ni, ResourceBundle bundle) {
        this.ni = ni;
    }

    public String[] getTags() {
        LocaleCharsetMap[] maps = ni.getLocaleCharsetMap();
        String[] tags = new String[maps.length];
        for (int i = 0; i < maps.length; i++)
            tags[i] = maps[i].getAttributeValue("Locale");
        return tags;
    }

    /** The value may start null, so any text is taken. */
    public void setAsText(String text) {
        setValue(text);
    }
}
