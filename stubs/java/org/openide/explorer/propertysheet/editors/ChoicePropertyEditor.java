/*
 * Stand-in for the IDE's older ChoicePropertyEditor: an editor of an Integer value chosen by
 * name from a fixed list.
 */
package org.openide.explorer.propertysheet.editors;

import java.beans.PropertyEditorSupport;

public class ChoicePropertyEditor extends PropertyEditorSupport {
    private final int[] values;
    private final String[] names;

    public ChoicePropertyEditor(int[] values, String[] names) {
        this.values = values;
        this.names = names;
    }

    public String[] getTags() {
        return names;
    }

    public String getAsText() {
        Object value = getValue();
        for (int i = 0; value instanceof Integer && i < values.length; i++) {
            if (values[i] == ((Integer) value).intValue()) {
                return names[i];
            }
        }
        return null;
    }

    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(text)) {
                setValue(Integer.valueOf(values[i]));
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
