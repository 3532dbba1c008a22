/*
 * Provides the property-sheet editor for an array of locale-charset mappings, both as a one-line
 * text and as an editable table. The custom editor builds a MapModel from clones of the current
 * value, wraps it in a sortable table panel and listens to it. Each table change rebuilds a typed
 * array and makes it the new value, so table edits never touch the mapping objects the editor
 * started from. Rows are created and edited whole through a MapEditor form, and the model requires
 * Locale and Charset on each row.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.sun.forte4j.j2ee.lib.ui.AbstractDDTableModel;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;
import com.sun.forte4j.j2ee.lib.ui.DDTablePanel;
import com.sun.forte4j.j2ee.lib.ui.SortableDDTableModel;

import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyEditorSupport;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.openide.util.NbBundle;

/**
 * Editor of the locale-charset maps: a table of Locale, Agent and Charset. The value is the
 * LocaleCharsetMap[].
 */
public class CharsetMapArrayEditor extends PropertyEditorSupport implements TableModelListener {
    /**
     * Shared by the editor, the model and the row form for labels, column headers and error texts.
     */
    static final ResourceBundle bundle = NbBundle.getBundle(CharsetMapArrayEditor.class);
    /**
     * Attribute names in column order. The model's columns, the form's fields and the LBL_ bundle
     * keys are all indexed by this array, so adding an entry adds both a column and a field.
     */
    static final String[] ATTRS = {"Locale", "Agent", "Charset"};

    public CharsetMapArrayEditor(LocaleCharsetInfo ni, boolean forCustomizer) {
        // Only ni's current mapping array is taken, once, as the starting value.
        setValue(ni.getLocaleCharsetMap());
    }

    /** locale=charset, ... */
    public String getAsText() {
        // Two maps give, for example, "en=UTF-8, fr=ISO-8859-1". An empty array gives an empty
        // string, and a null attribute prints as null through string concatenation.
        LocaleCharsetMap[] maps = (LocaleCharsetMap[]) getValue();
        String text = "";
        for (int i = 0; i < maps.length; i++)
            text += (0 == i ? "" : ", ") + maps[i].getAttributeValue("Locale") + "="
                + maps[i].getAttributeValue("Charset");
        return text;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        // The table works on clones, so its edits reach the value only through tableChanged.
        MapModel model = new MapModel(ParamPropertyEditor.copies((Object[]) getValue()));
        model.addTableModelListener(this);
        return new DDTablePanel(new SortableDDTableModel(model), new String[] {
            bundle.getString("DESC_Locale"), bundle.getString("DESC_Agent"),
            bundle.getString("DESC_Charset")});
    }

    /** Each table change gives the value the model's rows. */
    public void tableChanged(TableModelEvent e) {
        // A typed array is rebuilt because the model returns the Object[] of toArray, and
        // getAsText casts the value to LocaleCharsetMap[].
        Object[] rows = ((MapModel) e.getSource()).getValue();
        LocaleCharsetMap[] maps = new LocaleCharsetMap[rows.length];
        System.arraycopy(rows, 0, maps, 0, rows.length);
        setValue(maps);
    }

    static class MapModel extends AbstractDDTableModel {
        MapModel(Object[] rows) {
            super(rows);
        }

        public int getColumnCount() {
            return ATTRS.length;
        }

        public String getColumnName(int col) {
            // Column 0 gives the key LBL_Locale, column 1 LBL_Agent and column 2 LBL_Charset.
            return bundle.getString("LBL_" + ATTRS[col]);
        }

        public Object getValueAt(int row, int col) {
            // data is the inherited row list. Its rows come from the constructor, from
            // makeNewElement and from the MapEditor, all of them LocaleCharsetMap.
            return ((LocaleCharsetMap) data.get(row)).getAttributeValue(ATTRS[col]);
        }

        /** Locale and Charset are required. */
        public List isValueValid(Object value, int row) {
            // A map missing both attributes gets two messages, and Agent is never checked.
            Vector errors = new Vector();
            LocaleCharsetMap map = (LocaleCharsetMap) value;
            if (null == map.getAttributeValue("Locale"))
                errors.add(bundle.getString("ERR_MissingLocale"));
            if (null == map.getAttributeValue("Charset"))
                errors.add(bundle.getString("ERR_MissingCharset"));
            return errors;
        }

        public boolean isEditValid(Object value, int row) {
            return true;
        }

        public String getModelName() {
            return bundle.getString("LocaleCharsetMap_modelName");
        }

        public DDTableModelEditor getEditor() {
            return new MapEditor();
        }

        /** Rows are edited whole in the MapEditor. */
        protected void setValueAt(Object value, Object row, int col) {
        }

        public Object makeNewElement() {
            // New rows start with no attributes, which isValueValid reports until Locale and
            // Charset are filled.
            return new LocaleCharsetMap();
        }

        public Object[] getValue() {
            return data.toArray();
        }
    }

    /** One map as three text fields; a blank field gives no attribute. */
    static class MapEditor extends JPanel implements DDTableModelEditor {
        /**
         * Field i edits attribute ATTRS[i].
         */
        private JTextField[] fields = new JTextField[ATTRS.length];

        MapEditor() {
            // Two columns, label then field, with one row per attribute.
            super(new GridLayout(ATTRS.length, 2));
            for (int i = 0; i < ATTRS.length; i++) {
                add(new JLabel(bundle.getString("LBL_" + ATTRS[i])));
                add(fields[i] = new JTextField(20));
            }
        }

        public JPanel getPanel() {
            return this;
        }

        public Object getValue() {
            LocaleCharsetMap map = new LocaleCharsetMap();
            for (int i = 0; i < ATTRS.length; i++) {
                // Trimming plus the length check turns a blank or spaces-only field into null, so
                // "  " leaves the attribute unset.
                String text = fields[i].getText().trim();
                map.setAttributeValue(ATTRS[i], 0 == text.length() ? null : text);
            }
            return map;
        }

        public void setValue(Object value) {
            for (int i = 0; i < ATTRS.length; i++)
                fields[i].setText(((LocaleCharsetMap) value).getAttributeValue(ATTRS[i]));
        }
    }
}
