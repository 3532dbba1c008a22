/*
 * Stand-in for the IDE's J2EE server API: the IDE's data of a J2EE component.
 */
package org.netbeans.modules.j2ee.server.datamodel;

import java.beans.PropertyChangeListener;

import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Server;

public interface StandardData {
    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    /** @return the given server's data for this component, or null */
    CustomDataRoot getCustomData(Server server);
}
