/*
 * Provides the one-field editor for a row of an HTTP method table: a label beside a combo box
 * whose choices are MetaData.HTTP_METHODS. Callers of the DDTableModelEditor methods embed the
 * component from getPanel and move the row's value in and out through setValue and getValue.
 * Layout text and accessibility text come from resource bundles, and the label is tied to the
 * combo box for its mnemonic.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

public class HttpMethodEditor extends JPanel
    implements DDTableModelEditor {

    /** Creates new HttpMethodEditor */
    public HttpMethodEditor() 
    {
	    // initComponents must run first, because both initAccessibility and the model assignment
	    // below dereference jComboBox1 and jLabel1, which stay null until it creates them.
	    initComponents();
	    initAccessibility();
	    // The combo box offers exactly the MetaData.HTTP_METHODS entries in array order, and a
	    // DefaultComboBoxModel built from a non-empty array starts with its first entry selected.
	    jComboBox1.setModel(new DefaultComboBoxModel(MetaData.HTTP_METHODS));
    }
    
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox();

        setLayout(new GridBagLayout());

        // This bundle is loaded by path, apart from the static bundle field that initAccessibility
        // reads.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle");
        jLabel1.setText(bundle.getString("colHdrHTTPMethod"));
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints();
        // With default grid positions, the components sit on one row in the order they are added,
        // so the label is anchored toward the combo box on its right.
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(jLabel1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(jComboBox1, gridBagConstraints1);

    }//GEN-END:initComponents
    
    private void initAccessibility() {

	/** Name of the editor bean */
	this.getAccessibleContext().setAccessibleName(
	    bundle.getString("LBL_ParamEditorName"));
	this.getAccessibleContext().setAccessibleDescription(
	    bundle.getString("colHdrDescription"));

	/** Name of the combo box */
	jComboBox1.getAccessibleContext().setAccessibleName(
		bundle.getString("colHdrHTTPMethod"));
	jComboBox1.getAccessibleContext().setAccessibleDescription(
		bundle.getString("colHdrHTTPMethod"));

	/** Name and mnemonic of the label */
	jLabel1.setLabelFor(jComboBox1);
	// The mnemonic is the first character of the bundle text, and setLabelFor makes that key move
	// focus to the combo box.
	jLabel1.setDisplayedMnemonic(
		bundle.getString("colHdrHTTPMethod_Mnemonic").charAt(0));
	jLabel1.getAccessibleContext().setAccessibleDescription(
	    bundle.getString("tipParamValue"));
	
    }
    
    public JPanel getPanel() {
	    return this;
    }
  
    public Object getValue() {
            // Returns null when nothing is selected.
            return (String)jComboBox1.getSelectedItem();
    }

    public void setValue(final Object obj) {
		// A non-String argument fails the cast, and the exception is caught, so the current
		// selection is left as it was.
		try {
                jComboBox1.setSelectedItem((String) obj);
            } catch(ClassCastException cce) {
            }
	    return;
   }

    // Variables declaration - do not modify
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    // End of variables declaration//GEN-END:variables
    final static ResourceBundle bundle = 
    NbBundle.getBundle(HttpMethodEditor.class);
} // end class
