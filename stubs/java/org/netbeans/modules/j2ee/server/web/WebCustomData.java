/*
 * Stand-in for the IDE's J2EE server API: a server's data for a web module.
 */
package org.netbeans.modules.j2ee.server.web;

import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.CustomDialogData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;

public interface WebCustomData {

    /** The server's settings of one web module. */
    interface WebConfigurator extends CustomDataRoot {
        CustomDialogData getEjbRefData(WebStandardData.EjbRefData ref);

        CustomDialogData getResourceRefData(WebStandardData.ResourceRefData ref);
    }
}
