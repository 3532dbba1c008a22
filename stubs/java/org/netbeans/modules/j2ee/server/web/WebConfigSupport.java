/*
 * Stand-in for the IDE's J2EE server API: a server's configuration support for web modules.
 */
package org.netbeans.modules.j2ee.server.web;

import java.io.IOException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;

public interface WebConfigSupport {
    String[] getFileExtensions();

    CustomDataRoot getCustomData(StandardData data, ConfigInputStream[] streams) throws IOException;

    void newComponentCreated(String name, ConfigOutputStream[] streams) throws IOException;

    WebCustomData.WebConfigurator getWebCustomData(WebStandardData.WebModule module,
                                                   ConfigInputStream[] streams);
}
