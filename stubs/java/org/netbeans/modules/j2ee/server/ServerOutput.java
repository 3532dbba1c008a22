/*
 * Stand-in for the IDE's J2EE server API: a named output stream of a server.
 */
package org.netbeans.modules.j2ee.server;

import java.io.InputStream;

public interface ServerOutput {
    String getDisplayName();

    InputStream getStream() throws ServerException;
}
