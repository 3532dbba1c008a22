/*
 * Provides a small form for editing one cache key field in a table editor: a text field for the
 * name and a combo box for the scope. The choices come from MetaData.CACHE_KEY_SCOPE. setValue
 * loads a WebPropKeyField into the controls, and getValue builds a new one from them, with name
 * and scope trimmed. The panel returns itself as its editing component.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.WebPropKeyField;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

public class KeyFieldEditor extends JPanel implements DDTableModelEditor {
    
    static final ResourceBundle bundle =
        NbBundle.getBundle(KeyFieldEditor.class);
    
    /** Creates new form KeyFieldEditor */
    public KeyFieldEditor() {
        // The components must exist before accessibility setup and before the combo model is set,
        // since both use the fields that initComponents creates.
        initComponents ();
        initAccessibility();
        // Replaces the combo's empty default model, so the first scope in CACHE_KEY_SCOPE is what
        // setValue selects when no scope is given.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(MetaData.CACHE_KEY_SCOPE));
    
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();

        setLayout(new java.awt.GridBagLayout());

        // Captions are loaded by resource path from the package's Bundle, while accessibility text
        // uses the class-based bundle field.
        jLabel1.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle").getString("colHdrKeyFieldName"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        // The label grid has labels in column 0 anchored east and editors anchored west, so each
        // caption sits against its control.
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(jLabel1, gridBagConstraints1);

        jTextField1.setColumns(10);
        jTextField1.setText("jTextField1");
        // With default constraints, the text field's cell is set relative to the label added just
        // before it.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(jTextField1, gridBagConstraints1);

        jLabel2.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/web/Bundle").getString("colHdrKeyFieldScope"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        add(jLabel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(jComboBox1, gridBagConstraints1);

    }//GEN-END:initComponents

    private void initAccessibility(){
        getAccessibleContext().setAccessibleName(bundle.getString("LBL_ParamEditorName"));
        getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrDescription"));
        
        jTextField1.getAccessibleContext().setAccessibleName(bundle.getString("colHdrKeyFieldName"));
        jTextField1.getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrKeyFieldName"));

        jLabel1.setLabelFor(jTextField1);
        // The mnemonic is the first character of the bundle string, so that string must not be
        // empty.
        jLabel1.setDisplayedMnemonic(bundle.getString("colHdrKeyFieldName_Mnemonic").charAt(0));
        jLabel1.getAccessibleContext().setAccessibleDescription(bundle.getString("tipParamValue"));   

        jComboBox1.getAccessibleContext().setAccessibleName(bundle.getString("colHdrKeyFieldScope"));
        jComboBox1.getAccessibleContext().setAccessibleDescription(bundle.getString("colHdrKeyFieldScope"));
        
        jLabel2.setLabelFor(jComboBox1);
        jLabel2.setDisplayedMnemonic(bundle.getString("colHdrKeyFieldScope_Mnemonic").charAt(0));
        jLabel2.getAccessibleContext().setAccessibleDescription(bundle.getString("tipParamValue"));
    }
        
    public JPanel getPanel(){
        return this;
    }

    /**
     * Always builds a new WebPropKeyField, so later edits to the form never change an object
     * handed out earlier.
     */
    public Object getValue(){
        WebPropKeyField wpf = new WebPropKeyField();
        String tstr = jTextField1.getText();
        wpf.setName(tstr.trim());

        tstr = (String)jComboBox1.getSelectedItem();
        // The selected item is cast to String and trimmed, which needs a selection; the model set
        // in the constructor supplies one.
        wpf.setScope(tstr.trim());

        return wpf;
    }

    public void setValue(Object obj){
        // A non-WebPropKeyField argument throws ClassCastException.
        WebPropKeyField wpf = (WebPropKeyField)obj;
        if(null == wpf.getName()){
            // A missing name clears the field, so a stale or placeholder text never carries over
            // into getValue.
            jTextField1.setText("");
        }else{
            jTextField1.setText(wpf.getName());
        }
        if(null == wpf.getScope()){
            jComboBox1.setSelectedIndex(0);
        }else{
            // A scope not in the model leaves the combo's selection unchanged.
            jComboBox1.setSelectedItem(wpf.getScope());
        }
    }

private javax.swing.JComboBox jComboBox1;
private javax.swing.JTextField jTextField1;
private javax.swing.JLabel jLabel2;
private javax.swing.JLabel jLabel1;

}
