/*
 * Stand-in for the IDE's J2EE server API: a server configuration file to read.
 */
package org.netbeans.modules.j2ee.server;

import java.io.InputStream;

public interface ConfigInputStream {
    /** @return the stream, or null when the file cannot be read */
    InputStream getInputStream();
}
