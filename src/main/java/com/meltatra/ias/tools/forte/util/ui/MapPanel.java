/*
 * Shows a JNDI name mapping model in a scrolling JTable and acts as a custom property editor.
 * getPropertyValue first commits any cell edit still in progress into the model, then returns
 * model.saveData().
 */
package com.meltatra.ias.tools.forte.util.ui;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.util.BundleHelper;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;
import org.openide.util.HelpCtx;

/** This class provides basic JPanel based capabilities required
 * to display map objects.
 *
 */
public class MapPanel extends JPanel implements EnhancedCustomPropertyEditor {
    
    /**
     * A single text-field editor serves as the default editor for all Object-typed columns.
     */
    TableCellEditor cell = new DefaultCellEditor(new JTextField());

    private JNDINameMappingModel model = null;

    private JTable table = null;

    /** Instantiate a new map panel.
     */
    public MapPanel ( JNDINameMappingModel m,
                      String _title,
                      String _description,
                      String _helpId ) {

	Reporter.assertIt(m);

	model = m;
 	table = new JTable (model);

        table.setDefaultEditor(Object.class, cell);

        // Editing starts on the first row's second column. An empty model has no row 0, so this
        // step is skipped.
        if (model.getRowCount() > 0) {
            table.editCellAt(0, 1);
        }

        // _title and _description are bundle keys, resolved against the model's class, not literal
        // text.
        table.getAccessibleContext().setAccessibleName(
            BundleHelper.getString( m.getClass(), _title ));


	setLayout (new java.awt.BorderLayout ());
	add (new JScrollPane (table), java.awt.BorderLayout.CENTER);

	getAccessibleContext().setAccessibleName(
            BundleHelper.getString( m.getClass(), _title ));

	getAccessibleContext().setAccessibleDescription(
            BundleHelper.getString( m.getClass(), _description ));

	HelpCtx.setHelpIDString(this, _helpId);
    }

    /** Implementation of EnhancedCustomPropertyEditor
     */
    public Object getPropertyValue() throws IllegalStateException {
        // save data over to model
        TableCellEditor icell = table.getCellEditor();

        if ( null != icell ) {

            Reporter.info("There is a cell: " + cell);
            Reporter.info("  this is the value of the cell: " +
				  icell.getCellEditorValue());

	    // Both values are -1 when no edit is active. If the user is editing row 2, column 1 with
	    // "jdbc/x", setValueAt("jdbc/x", 2, 1) stores the typed text before it is saved.
	    int r = table.getEditingRow();
	    int c = table.getEditingColumn();

	    if (r > -1 && c > -1)
		table.setValueAt(icell.getCellEditorValue(), r, c);
        }

        return model.saveData();
    }

}
