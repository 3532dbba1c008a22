/*
 * Stand-in for the IDE's J2EE server API: one instance of a server.
 */
package org.netbeans.modules.j2ee.server;

public interface ServerInstance {
    String getInstanceID();
}
