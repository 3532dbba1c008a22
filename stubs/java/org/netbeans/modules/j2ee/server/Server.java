/*
 * Stand-in for the IDE's J2EE server API: a server plug-in as the IDE sees it.
 */
package org.netbeans.modules.j2ee.server;

import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.openide.nodes.Node;

public interface Server {
    /** @return the web module configuration support, or null */
    WebConfigSupport getWebConfigSupport();

    /** @return the EJB module configuration support, or null */
    EjbModuleConfigSupport getEjbModuleConfigSupport();

    /** @return the server's Runtime node, or null */
    Node getServerNode();
}
