/*
 * Stand-in for the IDE's older DirectoryOnlyEditor: edits a File that names a directory; the text
 * is its path and the custom editor is a file chooser that offers directories only.
 */
package org.openide.explorer.propertysheet.editors;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.io.File;

import javax.swing.JFileChooser;

public class DirectoryOnlyEditor extends PropertyEditorSupport {

    public String getAsText() {
        Object value = getValue();
        return value == null ? "" : value.toString();
    }

    public void setAsText(String text) {
        setValue(new File(text));
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        final JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (getValue() != null) {
            chooser.setSelectedFile(new File(getAsText()));
        }
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                setValue(chooser.getSelectedFile());
            }
        });
        return chooser;
    }
}
