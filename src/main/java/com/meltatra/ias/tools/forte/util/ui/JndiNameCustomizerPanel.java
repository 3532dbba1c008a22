/*
 * Edits a bean's jndiName property through a one-line panel with a label and a text field. The
 * constructor builds the widgets and attaches a key listener. It then loads the current value into
 * the field by reflection. Each key release writes the whole field text back to the bean through
 * setStringProp. Edits therefore reach the bean while the user types, not when the dialog closes.
 */
package com.meltatra.ias.tools.forte.util.ui;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.netbeans.modules.j2ee.server.CustomDialogPanel;

/**
 * Customizer panel used to edit the JNDI name of an object; the name
 * field starts with the "ejb/" prefix.
 *
 */
public class JndiNameCustomizerPanel extends JPanel implements CustomDialogPanel {

    /** Creates new form JndiNameCustomizerPanel */
    public JndiNameCustomizerPanel(Object jndiBean) {
        // initComponents must run first, because initAccessibility and the listener both use
        // jTextField1, which is null until it is created.
        initComponents ();
        initAccessibility();
        jTextField1.addKeyListener ( new StringKeyListener (this, jndiBean ));
        try {
            // Any failure here is only logged, such as a missing getter or a getter that does not
            // return a String, and the field keeps its "ejb/" default.
            jTextField1.setText(getStringProp(jndiBean, "jndiName"));
            
        } catch (Throwable _t) {
            Reporter.critical(new StackTrace(_t));
        }

    }

    public JPanel getPanel() {
        Reporter.verbose("");
        return this;
    }

    /**
     * bySave is ignored, so edits already pushed to the bean by the key listener stay there even
     * when the dialog is cancelled.
     */
    public void dialogClosed( boolean bySave ) {
        Reporter.verbose("");
    }

    private JLabel jLabel1;
    private javax.swing.JTextField jTextField1;

    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new javax.swing.JTextField();

        setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints1;
        setName(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/util/ui/Bundle").getString("TTL_jndiNamePanel")); // NOI18N
        jLabel1.setText(java.util.ResourceBundle.getBundle("com/meltatra/ias/tools/forte/util/ui/Bundle").getString("jndiCustomizerLabel")); // NOI18N
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        add(jLabel1, gridBagConstraints1);

        jTextField1.setColumns(40);
         jTextField1.setText("ejb/");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        add(jTextField1, gridBagConstraints1);

    }


    /** set object property
     * @param obj object
     * @param propName property
     * @param val new value
     */
    public void setStringProp ( Object obj, String propName, String val ) {
        try {
            // The descriptor expects standard getter and setter names for propName and throws
            // IntrospectionException if they are absent. Any exception is logged and falls through
            // to the final message. On success the method returns early.
            PropertyDescriptor propDesc = new PropertyDescriptor( propName, obj.getClass() );
            Method setter = propDesc.getWriteMethod();
            Object [] args = { val };
            setter.invoke( obj, args );
            Reporter.verbose("set " + propName + " to " + val + " on the object " + obj );
            // The value is read back through the getter so the log shows what the bean actually
            // stored.
            Reporter.verbose("value of " + propName + " from " + obj + " is " + getStringProp(obj, propName));
            return;
        } catch ( Exception ex ) {
            Reporter.error(new StackTrace(ex));
        }
        Reporter.verbose("Could not convert " + val + " to an Integer. " +
                "  Previous value of " + propName + "  retained for " );
    }

    /** get object property
     */
    public String getStringProp ( Object obj, String propName) throws InvocationTargetException, IllegalAccessException,  IntrospectionException {
        // The cast throws ClassCastException if the getter returns a type other than String. The
        // exception is not caught here.
        PropertyDescriptor propDesc = new PropertyDescriptor( propName, obj.getClass() );
        Method getter = propDesc.getReadMethod();
        Object [] args = new Object[0];
        return (String)getter.invoke(obj, args );
    }

    /**
     * Initialize the accessibility for the components.
     */
    public void initAccessibility() {
        jTextField1.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(JndiNameCustomizerPanel.class, "TTL_jndiNamePanel"));
        jTextField1.getAccessibleContext().setAccessibleDescription(org.openide.util.NbBundle.getMessage(JndiNameCustomizerPanel.class, "TTL_jndiNamePanel"));
        jLabel1.setLabelFor(jTextField1);
        jLabel1.getAccessibleContext().setAccessibleDescription(org.openide.util.NbBundle.getMessage(JndiNameCustomizerPanel.class, "TTL_jndiNamePanel"));
        this.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(JndiNameCustomizerPanel.class, "TTL_jndiNamePanel"));
        // Only the panel's description uses the ASCD key. Every other accessible name and
        // description reuses TTL_jndiNamePanel.
        this.getAccessibleContext().setAccessibleDescription(org.openide.util.NbBundle.getMessage(JndiNameCustomizerPanel.class, "ASCD_jndiNamePanel"));
    }

    static class StringKeyListener extends KeyAdapter {

        Object obj;
        private final JndiNameCustomizerPanel owner;

        public StringKeyListener ( JndiNameCustomizerPanel owner, Object obj) {
            this.owner = owner;
            this.obj = obj;
        }

        /**
         * This fires for every key release, including keys that do not change the text, so the
         * same value may be written repeatedly.
         */
        public void keyReleased ( KeyEvent ke ) {

            JTextField kes = (JTextField)ke.getSource();
            String val = kes.getText();
            owner.setStringProp ( obj, "jndiName", val);
        }
    }

}
