/*
 * Provides the property-sheet editor for the web properties of one of three descriptor beans,
 * chosen by a parameter-type code. The constructor takes the bean's current WebProperty array as
 * the value. The custom editor shows clones of that array in a sortable table whose model notifies
 * this editor, and every change becomes a new WebProperty[] value. Rows need a non-blank name that
 * no other row has, and the type code is passed on to the ParamEditor that edits one row.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.SessionManager;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.sun.forte4j.j2ee.lib.ui.AbstractDDTableModel;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;
import com.sun.forte4j.j2ee.lib.ui.DDTablePanel;
import com.sun.forte4j.j2ee.lib.ui.SortableDDTableModel;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.netbeans.modules.schema2beans.BaseBean;
import org.openide.util.NbBundle;

/**
 * Editor of a WebProperty list: a table whose rows are edited with a ParamEditor of the given
 * parameter type. The value is the WebProperty[].
 */
public class ParamPropertyEditor extends PropertyEditorSupport implements TableModelListener {
    static final ResourceBundle bundle = NbBundle.getBundle(ParamPropertyEditor.class);
    /**
     * Kept only to pass on to the model and its row editors.
     */
    private int type;

    /**
     * bean is a SunWebApp (type 1), a JspConfig (type 4) or a SessionManager (type 6, whose
     * list is that of its ManagerProperties).
     */
    public ParamPropertyEditor(Object bean, int type, boolean forCustomizer) {
        this.type = type;
        // For a session manager the properties sit one level down, in its ManagerProperties bean,
        // so that bean replaces the argument before the lookup.
        if (MetaData.SESSION_MANAGER_PARAM == type)
            bean = ((SessionManager) bean).getManagerProperties();
        // getValues reads the WebProperty array through the generic BaseBean interface, which lets
        // all three bean kinds share this line.
        setValue(((BaseBean) bean).getValues("WebProperty"));
    }

    /** name=value, ... */
    public String getAsText() {
        // Two properties give, for example, "a=1, b=2", and none gives an empty string.
        WebProperty[] props = (WebProperty[]) getValue();
        String text = "";
        for (int i = 0; i < props.length; i++)
            text += (0 == i ? "" : ", ") + props[i].getAttributeValue("Name") + "="
                + props[i].getAttributeValue("Value");
        return text;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        // The model gets the type, so every row editor it creates edits the same parameter type.
        ParamModel model = new ParamModel(copies((Object[]) getValue()), type);
        model.addTableModelListener(this);
        return new DDTablePanel(new SortableDDTableModel(model), new String[] {
            bundle.getString("colHdrParamName"), bundle.getString("tipParamValue"),
            bundle.getString("colHdrDescription")});
    }

    /** Copies of the beans, so that the table's rows are never the DD's own. */
    static Object[] copies(Object[] beans) {
        Object[] copies = new Object[beans.length];
        // An empty array gives an empty copy, and a null array fails at beans.length.
        for (int i = 0; i < beans.length; i++)
            copies[i] = ((BaseBean) beans[i]).clone();
        return copies;
    }

    /** Each table change gives the value the model's rows. */
    public void tableChanged(TableModelEvent e) {
        Object[] rows = ((ParamModel) e.getSource()).getValue();
        // A typed array is rebuilt because the model returns Object[], and getAsText casts the
        // value to WebProperty[].
        WebProperty[] props = new WebProperty[rows.length];
        System.arraycopy(rows, 0, props, 0, rows.length);
        setValue(props);
    }

    /** Rows of WebProperty: name, value, description. */
    static class ParamModel extends AbstractDDTableModel {
        private int type;

        ParamModel(Object[] rows, int type) {
            super(rows);
            this.type = type;
        }

        public int getColumnCount() {
            return 3;
        }

        public String getColumnName(int col) {
            // Columns 0, 1 and 2 take the keys colHdrParamName, colHdrParamValue and description.
            // A column of 3 or more throws ArrayIndexOutOfBoundsException.
            return bundle.getString(new String[] {"colHdrParamName", "colHdrParamValue", "description"}[col]);
        }

        public Object getValueAt(int row, int col) {
            WebProperty p = (WebProperty) data.get(row);
            // Column 2 reads the description element, and columns 0 and 1 read the Name and Value
            // attributes.
            return (2 == col) ? p.getDescription() : p.getAttributeValue(0 == col ? "Name" : "Value");
        }

        /** A blank name, or a name another row has, is refused. */
        public List isValueValid(Object value, int row) {
            Vector errors = new Vector();
            String name = ((WebProperty) value).getAttributeValue("Name");
            // A null or whitespace-only name, such as "  ", is one error.
            if (null == name || 0 == name.trim().length())
                errors.add(bundle.getString("ERR_InvalidEntry"));
            // The row's own index is skipped, so an unchanged row does not clash with itself.
            // Every other row with the same name adds one message: names a, a, a checked at row 0
            // give two errors. The comparison is case-sensitive.
            for (int i = 0; i < data.size(); i++) {
                if (i != row && null != name && name.equals(((WebProperty) data.get(i)).getAttributeValue("Name")))
                    errors.add(bundle.getString("ERR_DuplicateEntry"));
            }
            return errors;
        }

        public boolean isEditValid(Object value, int row) {
            return true;
        }

        public String getModelName() {
            return bundle.getString("ParamModel_modelName");
        }

        public DDTableModelEditor getEditor() {
            return new ParamEditor(type);
        }

        /** Rows are edited whole in the ParamEditor. */
        protected void setValueAt(Object value, Object row, int col) {
        }

        public Object makeNewElement() {
            return new WebProperty();
        }

        public Object[] getValue() {
            return data.toArray();
        }
    }
}
