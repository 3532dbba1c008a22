/*
 * Stand-in for the IDE's J2EE server API: where a packager reports its validation messages.
 */
package org.netbeans.modules.j2ee.server;

import java.util.ResourceBundle;

public interface MessageReporter {
    /** Reports the bundle's message for key, formatted with args (which may be null). */
    void message(ResourceBundle bundle, String key, Object[] args);
}
