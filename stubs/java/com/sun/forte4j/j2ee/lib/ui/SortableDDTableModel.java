/*
 * Stand-in for the IDE's deployment-descriptor table UI: the table model a DDTablePanel shows,
 * over an AbstractDDTableModel (rows in the model's order).
 */
package com.sun.forte4j.j2ee.lib.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class SortableDDTableModel extends AbstractTableModel implements TableModelListener {
    private final AbstractDDTableModel model;

    public SortableDDTableModel(AbstractDDTableModel model) {
        this.model = model;
        model.addTableModelListener(this);
    }

    public AbstractDDTableModel getModel() {
        return model;
    }

    public int getRowCount() {
        return model.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int col) {
        return model.getColumnName(col);
    }

    public Object getValueAt(int row, int col) {
        return model.getValueAt(row, col);
    }

    public void tableChanged(TableModelEvent e) {
        fireTableDataChanged();
    }
}
