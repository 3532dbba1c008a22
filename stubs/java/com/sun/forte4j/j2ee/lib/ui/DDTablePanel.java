/*
 * Stand-in for the IDE's deployment-descriptor table UI: a table of a model's rows with Add,
 * Edit and Remove. Add and Edit show the model's row editor in a dialog; a value with errors is
 * refused with a message, a valid one is stored as the row.
 */
package com.sun.forte4j.j2ee.lib.ui;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

public class DDTablePanel extends JPanel {
    private final AbstractDDTableModel model;
    private final JTable table;

    public DDTablePanel(SortableDDTableModel sortable, final String[] toolTips) {
        super(new BorderLayout());
        model = sortable.getModel();
        table = new JTable(sortable);
        table.setTableHeader(new JTableHeader(table.getColumnModel()) {
            public String getToolTipText(MouseEvent e) {
                int col = table.convertColumnIndexToModel(columnAtPoint(e.getPoint()));
                return (col >= 0 && col < toolTips.length) ? toolTips[col] : null;
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        JButton add = new JButton("Add...");
        add.addActionListener(e -> edit(-1));
        JButton edit = new JButton("Edit...");
        edit.addActionListener(e -> {
            if (table.getSelectedRow() >= 0)
                edit(table.getSelectedRow());
        });
        JButton remove = new JButton("Remove");
        remove.addActionListener(e -> {
            if (table.getSelectedRow() >= 0)
                model.removeRow(table.getSelectedRow());
        });
        buttons.add(add);
        buttons.add(edit);
        buttons.add(remove);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Edits row number row in the row editor's dialog; -1 adds a new row. */
    private void edit(int row) {
        if (row >= 0 && !model.isEditValid(model.data.get(row), row))
            return;
        DDTableModelEditor editor = model.getEditor();
        editor.setValue(row < 0 ? model.makeNewElement() : model.data.get(row));
        DialogDescriptor d = new DialogDescriptor(editor.getPanel(), model.getModelName());
        if (DialogDisplayer.getDefault().notify(d) != NotifyDescriptor.OK_OPTION)
            return;
        Object value = editor.getValue();
        List errors = model.isValueValid(value, row);
        if (!errors.isEmpty()) {
            DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                String.join("\n", errors), NotifyDescriptor.ERROR_MESSAGE));
        } else if (row < 0) {
            model.addRow(value);
        } else {
            model.setRow(row, value);
        }
    }
}
