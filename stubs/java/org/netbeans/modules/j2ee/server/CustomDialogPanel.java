/*
 * Stand-in for the IDE's J2EE server API: the panel of a custom dialog.
 */
package org.netbeans.modules.j2ee.server;

import javax.swing.JPanel;

public interface CustomDialogPanel {
    JPanel getPanel();

    void dialogClosed(boolean bySave);
}
