/*
 * A Swing panel that edits one parameter as a name, a value and a description, and serves as the
 * row editor of a DDTableModelEditor table. The type code passed in selects, through MetaData, the
 * offered names; picking a name reloads the value choices and locks the value box to its list when
 * that name's type is boolean. setValue loads the fields from a WebProperty and getValue builds a
 * new one from them. The constructor must call initComponents first, since every later step uses
 * the widgets it creates.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ParamEditor extends JPanel implements DDTableModelEditor
{
    /**
     * Set once by the constructor and passed to every MetaData lookup for names, values, types and
     * help.
     */
    private int paramType = 0;
    /**
     * The bundle is loaded once per class.
     */
    static final ResourceBundle bundle = NbBundle.getBundle(ParamEditor.class);
    private String oldParamName = "";
    private int oldIndex = -1;

    /** Creates new form ParamEditor */
    public ParamEditor(int type)
    {
        Reporter.info(new Integer(type));
        paramType = type;
        initComponents();
	initAccessibility();

	// Replaces the placeholder names; a DefaultComboBoxModel built from an array selects its first
	// entry, so firstElem is the first name, or null when the list is empty.
	jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(MetaData.getParamNames(paramType)));
	String firstElem = (String)jComboBox1.getSelectedItem();
	HelpCtx.setHelpIDString(this, MetaData.getHelpID(paramType));
	Reporter.info("###### setting props for comb2 firstElem = " + firstElem);
	// With no names, the value box keeps its placeholder values.
	if (firstElem != null){
	    String[] vals = MetaData.getParamValues(paramType, firstElem);
	    jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(vals));
	}
	// Only type codes 1 and 8 let the user type a name that is not in the list.
	if (( paramType == 1)  ||
	    (paramType == 8)){
	    jComboBox1.setEditable(true);
	} else {
	    jComboBox1.setEditable(false);
	}
	String pType = MetaData.getType(paramType, firstElem);
	// The check ignores case and surrounding spaces, so " Boolean " locks the value box to its
	// choices; any other type, or a null type, allows free text.
	if (( pType != null) && (pType.trim().equalsIgnoreCase("boolean"))){
	    jComboBox2.setEditable(false);
	} else {
	    jComboBox2.setEditable(true);
	}
    }
    
    private void initAccessibility()
    {
	getAccessibleContext().setAccessibleName(bundle.getString("LBL_ParamEditorName"));
	getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrDescription"));

        jComboBox1.getAccessibleContext().setAccessibleName(bundle.getString("colHdrParamName"));
	jComboBox1.getAccessibleContext().setAccessibleDescription(bundle.getString("ParamModel_modelName"));

	// Each mnemonic string must be non-empty, because its first character is taken.
	jLabel1.setDisplayedMnemonic(bundle.getString("colHdrParamName_Mnemonic").charAt(0));
	jLabel1.getAccessibleContext().setAccessibleDescription(bundle.getString("ParamModel_modelName"));

        jComboBox2.getAccessibleContext().setAccessibleName(bundle.getString("colHdrParamValue"));
	jComboBox2.getAccessibleContext().setAccessibleDescription(bundle.getString("tipParamValue"));

	jLabel2.setDisplayedMnemonic(bundle.getString("colHdrParamValue_Mnemonic").charAt(0));
	jLabel2.getAccessibleContext().setAccessibleDescription(bundle.getString("tipParamValue"));

        descriptionField.getAccessibleContext().setAccessibleDescription(bundle.getString("description"));
        descriptionField.getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrDescription"));

	jLabel3.setDisplayedMnemonic(bundle.getString("description_Mnemonic").charAt(0));
	jLabel3.getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrDescription"));
    }

    /**
     * Lays out a two-column grid with labels in column 0 anchored east and fields in column 1
     * anchored west; the rows are name, value and description. The placeholder models and text set
     * here are replaced by the constructor and setValue.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();
        jComboBox2 = new javax.swing.JComboBox();
        descriptionField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        
        GridBagConstraints gridBagConstraints1;

        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle")
	    .getString ("colHdrParamName"));
        jLabel1.setLabelFor(jComboBox1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(jLabel1, gridBagConstraints1);

        jLabel2.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle")
	    .getString ("colHdrParamValue"));
        jLabel2.setLabelFor(jComboBox2);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(jLabel2, gridBagConstraints1);

        // This is overridden by the constructor according to the type code.
        jComboBox1.setEditable(true);
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Param1", "Param2" }));
        // Each change of the name selection runs jComboBox1ActionPerformed, which rebuilds the
        // value choices.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(jComboBox1, gridBagConstraints1);

        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Val1", "Val2" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(jComboBox2, gridBagConstraints1);

        descriptionField.setColumns(10);
        descriptionField.setText("jTextField2");
        descriptionField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                descriptionFieldActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(descriptionField, gridBagConstraints1);

        jLabel3.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle")
	    .getString ("description"));
        jLabel3.setLabelFor(descriptionField);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        add(jLabel3, gridBagConstraints1);

    }//GEN-END:initComponents

    private void jComboBox1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jComboBox1ActionPerformed
    {
	int selIndex = jComboBox1.getSelectedIndex();
	// The index is -1 when a typed name is not in the list; the value choices and their
	// editability are then left unchanged.
	if (selIndex >= 0){
	    String selItem = (String) jComboBox1.getSelectedItem();
	    // The new model selects its first value, so any earlier value selection is dropped.
	    jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(MetaData.getParamValues(paramType, selItem)));
	    String pType = MetaData.getType(paramType, selItem);
	    if (( pType != null)&& (pType.trim().equalsIgnoreCase("boolean"))){
		jComboBox2.setEditable(false);
	    } else {
		jComboBox2.setEditable(true);
	    }
	    
	    oldIndex = selIndex;
	}
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jComboBox2ActionPerformed
    {
    }//GEN-LAST:event_jComboBox2ActionPerformed

    private void descriptionFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_descriptionFieldActionPerformed
    {
    }//GEN-LAST:event_descriptionFieldActionPerformed

    public JPanel getPanel()
    {
        return this;
    }

    public Object getValue()
    {
        // Builds a new WebProperty on each call and does not change the object given to setValue.
        WebProperty retVal = new WebProperty();
	String text;
        text = (String) jComboBox1.getSelectedItem();
        // A name must be selected: a null item would throw NullPointerException on trim.
        retVal.setAttributeValue("Name", text.trim());

        text = (String) jComboBox2.getSelectedItem();
	// A missing value is stored as the empty string; for example, a null selection gives Value "".
	if (text != null ){
	    text = text.trim();
	} else {
	    text = "";
	}
        retVal.setAttributeValue("Value", text);

        text = descriptionField.getText();
        retVal.setDescription(text.trim());

        return retVal;
    }

    public void setValue(Object obj)
    {
        try
        {
            // Input that is not a WebProperty is caught below and ignored, leaving the fields as
            // they were; a null obj passes the cast and then throws NullPointerException.
            WebProperty inVal = (WebProperty)obj;
            String tmp = inVal.getAttributeValue("Name");
	    if (null != tmp) {
                // JComboBox.setSelectedItem fires the action listener, so the value choices are
                // rebuilt for this name before the value is set below; a name not in the list is
                // ignored unless the box is editable.
                jComboBox1.setSelectedItem(tmp.trim());
            } else {
                // This throws IllegalArgumentException when the name list is empty.
                jComboBox1.setSelectedIndex(0);
            }
            // Counted after the name change has reloaded the value list.
            int count = jComboBox2.getItemCount();
            tmp = inVal.getAttributeValue("Value");
	    if (null != tmp) {
                // When the value box is not editable, a value that is not among its choices leaves
                // the selection unchanged.
                jComboBox2.setSelectedItem(tmp.trim());
            } else if (count > 0) {
                jComboBox2.setSelectedIndex(0);
            }
            tmp = inVal.getDescription();
            // The description is copied without trimming; getValue trims it.
            descriptionField.setText(tmp);
        }
        catch (ClassCastException cce)
        {
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField descriptionField;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox1;
    // End of variables declaration//GEN-END:variables

}
