/*
 * Stand-in for the IDE's J2EE server API: a server's data edited in a dialog, through a copy.
 */
package org.netbeans.modules.j2ee.server;

import org.netbeans.modules.j2ee.server.datamodel.StandardData;

public interface CustomDialogData {
    CustomDialogData getCopy(StandardData data);

    void updateFromCopy(StandardData data, CustomDialogData copy);

    CustomDialogPanel getPanel(StandardData data);
}
