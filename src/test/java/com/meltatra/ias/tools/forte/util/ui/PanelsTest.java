/*
 * Checks two JNDI name panels: MapPanel over a one-row mapping model, and JndiNameCustomizerPanel
 * over a bean with a JNDI name.
 */
package com.meltatra.ias.tools.forte.util.ui;

import static com.meltatra.ias.tools.forte.web.WebModuleTest.find;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Test;

/** The JNDI name panels. */
public class PanelsTest {

    /**
     * Only the second column of its single row is editable. saveData returns that cell, so it
     * shows what the panel saved.
     */
    public static class Model extends JNDINameMappingModel {
        String[][] rows = {{"ejb/Cart", "old"}};

        public int getRowCount() { return rows.length; }
        public int getColumnCount() { return 2; }
        public Object getValueAt(int r, int c) { return rows[r][c]; }
        public boolean isCellEditable(int r, int c) { return c == 1; }
        public void setValueAt(Object v, int r, int c) { rows[r][c] = (String) v; }
        public Object saveData() { return rows[0][1]; }
    }

    public static class Ref {
        String jndiName = "jdbc/Orders";

        public String getJndiName() { return jndiName; }
        public void setJndiName(String n) { jndiName = n; }
    }

    @Test
    public void mapPanelSavesTheValueStillInEdit() {
        Model model = new Model();
        MapPanel panel = new MapPanel(model, "TTL_jndiNamePanel", "ASCD_jndiNamePanel", "help");
        assertEquals("JNDI Name", panel.getAccessibleContext().getAccessibleName());
        // find locates a text field in the panel. Text typed there but not committed is still what
        // getPropertyValue returns.
        JTextField editor = find(panel, JTextField.class, null);
        editor.setText("typed");
        assertEquals("typed", panel.getPropertyValue());
    }

    @Test
    public void eachKeyReleaseWritesTheJndiName() {
        Ref ref = new Ref();
        JndiNameCustomizerPanel panel = new JndiNameCustomizerPanel(ref);
        JTextField text = find(panel, JTextField.class, null);
        assertEquals("jdbc/Orders", text.getText());
        text.setText("jdbc/Items");
        // The listeners are called directly with a synthetic release, as typing would trigger.
        // Each release copies the field's text into setJndiName.
        KeyEvent release = new KeyEvent(text, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_S, 's');
        for (KeyListener l : text.getKeyListeners()) {
            l.keyReleased(release);
        }
        assertEquals("jdbc/Items", ref.jndiName);
    }
}
