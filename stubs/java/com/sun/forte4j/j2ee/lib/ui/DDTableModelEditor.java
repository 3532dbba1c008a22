/*
 * Stand-in for the IDE's deployment-descriptor table UI: the editor panel of one table row.
 */
package com.sun.forte4j.j2ee.lib.ui;

import javax.swing.JPanel;

public interface DDTableModelEditor {
    JPanel getPanel();

    /** @return the row value built from the panel's fields */
    Object getValue();

    /** Shows the row value in the panel's fields. */
    void setValue(Object value);
}
