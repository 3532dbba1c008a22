/*
 * Stand-in for the IDE's J2EE server API: a server's configuration support for EJB modules.
 */
package org.netbeans.modules.j2ee.server.ejbmodule;

import java.io.IOException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;

public interface EjbModuleConfigSupport {
    String[] getFileExtensions();

    CustomDataRoot getCustomData(StandardData data, ConfigInputStream[] streams) throws IOException;

    void newComponentCreated(String name, ConfigOutputStream[] streams) throws IOException;
}
