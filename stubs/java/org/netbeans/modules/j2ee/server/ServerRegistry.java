/*
 * Stand-in for the IDE's J2EE server API: the registry of server plug-ins and of the default instances.
 */
package org.netbeans.modules.j2ee.server;

import java.util.ArrayList;
import java.util.List;

public class ServerRegistry {
    private static final ServerRegistry REGISTRY = new ServerRegistry();
    private final List servers = new ArrayList();
    private ServerInstance defaultApp;
    private ServerInstance defaultWeb;

    public static ServerRegistry getServerRegistry() {
        return REGISTRY;
    }

    /** Registers a server once; adding it again changes nothing. */
    public synchronized void add(Server server) {
        if (!servers.contains(server)) {
            servers.add(server);
        }
    }

    public synchronized Server[] getServers() {
        return (Server[]) servers.toArray(new Server[servers.size()]);
    }

    public synchronized void setDefaultAppInstance(ServerInstance instance) {
        defaultApp = instance;
    }

    public synchronized ServerInstance getDefaultAppInstance() {
        return defaultApp;
    }

    public synchronized void setDefaultWebInstance(ServerInstance instance) {
        defaultWeb = instance;
    }

    public synchronized ServerInstance getDefaultWebInstance() {
        return defaultWeb;
    }

    /** Called by an instance that is removed: clears each default that points at it. */
    public synchronized void instanceRemoved(ServerInstance instance) {
        if (defaultApp == instance) {
            defaultApp = null;
        }
        if (defaultWeb == instance) {
            defaultWeb = null;
        }
    }
}
