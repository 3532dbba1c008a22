/*
 * Stand-in for the IDE's J2EE server API: a server's data for one module: its sheet sets and packager.
 */
package org.netbeans.modules.j2ee.server;

import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.openide.nodes.Sheet;

public interface CustomDataRoot {
    Sheet.Set[] createSheetSets(StandardData data);

    Packager getPackager();
}
