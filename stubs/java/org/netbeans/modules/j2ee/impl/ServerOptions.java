/*
 * Stand-in for the IDE's J2EE server options: the default app and web instances from the
 * registry. As in the IDE there is always a default: a placeholder with an empty id when none was
 * chosen.
 */
package org.netbeans.modules.j2ee.impl;

import org.netbeans.modules.j2ee.server.ServerInstance;
import org.netbeans.modules.j2ee.server.ServerRegistry;

public class ServerOptions {
    private static final ServerInstance NONE = () -> "";

    public ServerInstance getAppDefault() {
        ServerInstance si = ServerRegistry.getServerRegistry().getDefaultAppInstance();
        return si == null ? NONE : si;
    }

    public ServerInstance getWebDefault() {
        ServerInstance si = ServerRegistry.getServerRegistry().getDefaultWebInstance();
        return si == null ? NONE : si;
    }
}
