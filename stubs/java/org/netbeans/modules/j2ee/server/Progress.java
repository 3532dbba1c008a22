/*
 * Stand-in for the IDE's J2EE server API: the progress display of a server operation.
 */
package org.netbeans.modules.j2ee.server;

public interface Progress {
    void recordWork(int level);

    void addMessage(String message);
}
