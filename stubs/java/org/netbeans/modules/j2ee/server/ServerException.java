/*
 * Stand-in for the IDE's J2EE server API: a failure reported by a server plug-in.
 */
package org.netbeans.modules.j2ee.server;

public class ServerException extends Exception {
}
