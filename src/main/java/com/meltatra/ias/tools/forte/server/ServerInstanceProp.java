/*
 * Collects a server instance name and port from the user in a modal dialog and returns them
 * through two static fields. The constructor builds the form, wraps its content pane in a platform
 * dialog and blocks until the user closes it, so callers read inst_name and inst_port after
 * construction. A null inst_name means the dialog was not confirmed with OK. Because the fields
 * are static, each new instance overwrites the result of the previous one.
 */
package com.meltatra.ias.tools.forte.server;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;
import org.openide.TopManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**This class used for initialising the property dialog with the values, supplied 
 *and notifying the caller about the user events.
 */
public class ServerInstanceProp extends JFrame implements ActionListener{

    /**
     * The name of server instance bean
     */
    public static String inst_name;
    /**
     * The port number, that has to be connected
     */
    public static int inst_port;

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField instName;
    private JTextField instPort;

/**
 *The Constructor; builds and shows the modal dialog
 *@param parent not used
 */    
    public ServerInstanceProp(Dialog parent){
        initComponents();
        // This runs only after the modal dialog has been closed, because initComponents does not
        // return until then.
        HelpCtx.setHelpIDString( getRootPane(), "S1_instance.html");
    }
/**
 *To initialise the Components
 */
    private void initComponents() {
        // Both results are reset before the dialog opens, so a port that fails to parse leaves 0
        // rather than a value from an earlier dialog.
        inst_name = "";
        inst_port = 0;

        instName = new JTextField( 15);
        instName.getAccessibleContext().setAccessibleName(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Name"));
        instName.getAccessibleContext().setAccessibleDescription(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "DSC_ServerName"));

        instPort = new JTextField( 15);
        instPort.getAccessibleContext().setAccessibleName(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Port"));
        instPort.getAccessibleContext().setAccessibleDescription(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "DSC_ServerPort"));

        jLabel1 = new JLabel( 
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Name"));
        jLabel1.setLabelFor( instName);
        // The mnemonic is the first character of the bundle string, so that key must hold at least
        // one character or charAt(0) throws.
        jLabel1.setDisplayedMnemonic(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Name_Mnemonic").charAt(0));
        jLabel1.getAccessibleContext().setAccessibleName(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Name"));

        jLabel2 = new JLabel( 
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Port"));
        jLabel2.setLabelFor( instPort);
        jLabel2.setDisplayedMnemonic(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Port_Mnemonic").charAt(0));
        jLabel2.getAccessibleContext().setAccessibleName(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "LBL_Port"));

        JPanel p = new JPanel();

        p.setLayout( new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagConstraints gbc1 = new GridBagConstraints();
        // Labels use gbc with one column and fields use gbc1 with REMAINDER, which ends the row,
        // so each label and field pair forms its own row.
        gbc1.fill = GridBagConstraints.HORIZONTAL;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridwidth = 1;
            gbc1.anchor = GridBagConstraints.EAST;
            gbc1.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets = new Insets( 20, 20, 10, 0);
        gbc1.insets = new Insets( 20, 20, 10, 20);
        p.add( jLabel1, gbc);
        p.add( instName, gbc1);

        // The second row drops the top inset from 20 to 0, since the first row's 10-pixel bottom
        // inset already separates the rows.
        gbc.insets = new Insets( 0, 20, 10, 0);
        gbc1.insets = new Insets( 0, 20, 10, 20);
        p.add( jLabel2, gbc);
        p.add( instPort, gbc1);

        getContentPane().add( p);
        
        pack();
        HelpCtx.setHelpIDString( getRootPane(), "S1_instance.html");
        // The dialog is modal, uses the default option set with OK as the initial value, and gets
        // no button listener, so the chosen option is read from dd.getValue() afterwards.
        DialogDescriptor dd = new DialogDescriptor( getContentPane(), NbBundle.getMessage( ServerInstanceProp.class, "LBL_ServerInstanceProp"), true, DialogDescriptor.DEFAULT_OPTION, NotifyDescriptor.OK_OPTION, 0, HelpCtx.findHelp(getContentPane()), null);
        Dialog d = TopManager.getDefault().createDialog( dd);

        d.setLocation( 450, 450);
        d.getAccessibleContext().setAccessibleDescription(
            NbBundle.getMessage( ServerInstanceProp.class,
                                 "DSC_ServerInstanceProp"));
        // For a modal dialog this call blocks until the dialog is closed, which is why the result
        // handling can follow directly.
        d.setVisible( true);
        // The comparison is by reference against OK_OPTION; cancelling or closing the window takes
        // the else branch, sets inst_name to null and leaves inst_port at 0.
        if( dd.getValue() == NotifyDescriptor.OK_OPTION){
            inst_name = instName.getText();
            try{
                // Surrounding blanks are trimmed, so " 4848 " gives 4848; text such as "abc"
                // throws NumberFormatException, which the catch absorbs.
                inst_port = Integer.parseInt( instPort.getText().trim());
            }catch( Exception ex){
                // an invalid port keeps the previous value
            }

        }
        else 
            inst_name = null;
    }

    public void actionPerformed( ActionEvent actionEvent) {
    }
}
