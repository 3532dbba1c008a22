/*
 * Stand-in for the IDE's J2EE server API: a server configuration file to write.
 */
package org.netbeans.modules.j2ee.server;

import java.io.IOException;
import java.io.OutputStream;

public interface ConfigOutputStream {
    OutputStream getOutputStream() throws IOException;
}
