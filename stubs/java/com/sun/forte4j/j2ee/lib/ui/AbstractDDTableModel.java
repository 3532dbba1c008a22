/*
 * Stand-in for the IDE's deployment-descriptor table UI: a table model whose rows are whole
 * values, edited one at a time in the model's row editor.
 */
package com.sun.forte4j.j2ee.lib.ui;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public abstract class AbstractDDTableModel extends AbstractTableModel {
    protected Vector data;

    public AbstractDDTableModel(Object[] rows) {
        data = new Vector(null == rows ? Arrays.asList() : Arrays.asList(rows));
    }

    public int getRowCount() {
        return data.size();
    }

    public abstract int getColumnCount();

    public abstract String getColumnName(int col);

    public abstract Object getValueAt(int row, int col);

    /** @return the error messages of value as row number row (-1 for a new row); empty when valid */
    public abstract List isValueValid(Object value, int row);

    /** @return whether row number row may be replaced by value */
    public abstract boolean isEditValid(Object value, int row);

    /** @return the title of the row editor's dialog */
    public abstract String getModelName();

    public abstract DDTableModelEditor getEditor();

    protected abstract void setValueAt(Object value, Object row, int col);

    /** @return the value a new row starts with */
    public abstract Object makeNewElement();

    /** @return the rows */
    public abstract Object[] getValue();

    public void addRow(Object value) {
        data.add(value);
        fireTableDataChanged();
    }

    public void setRow(int row, Object value) {
        data.set(row, value);
        fireTableDataChanged();
    }

    public void removeRow(int row) {
        data.remove(row);
        fireTableDataChanged();
    }
}
