/*
 * Adapts one server instance of an admin server to both the deployment ServerInstance base class
 * and the IDE's server instance interface. The constructor lets the base class open the instance
 * through the admin's manager with the given interval. It then copies the port from the selected
 * instance and the credentials from the admin server. After that, the four settable values live
 * only in this bean, and each setter fires a change event with old and new values.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.tools.common.deploy.ServerInstance;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.netbeans.modules.j2ee.server.ServerRegistry;

/**
 * A server instance of an admin server, as the IDE's server instance. User name and password
 * start as the admin server's.
 */
public class ServerInstanceBean extends ServerInstance
    implements org.netbeans.modules.j2ee.server.ServerInstance
{
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private final AdminInstanceBean admin;
    private String displayName;
    private int port;
    private String userName;
    private String password;

    public ServerInstanceBean(AdminInstanceBean admin, String name, long interval) throws AFException
    {
	super(admin.getManager(), name, interval);
	this.admin = admin;
	displayName = name;
	// Read once here; setPort later changes only this copy.
	port = getSelectedInstance().getPort();
	userName = admin.getUser();
	password = admin.getPassword();
    }

    public AdminInstanceBean getAdmin() { return admin; }

    public String getInstanceID() { return getName(); }

    public String getDisplayName() { return displayName; }
    public int getPort() { return port; }
    public String getUserName() { return userName; }
    public String getPrivatePassword() { return password; }

    public void setDisplayName(String v)
    {
	Object o = displayName;
	displayName = v;
	// The event names are spelled as written here, displayname in lower case, and listeners must
	// match them exactly.
	support.firePropertyChange("displayname", o, v);
    }

    public void setPort(int v)
    {
	int o = port;
	port = v;
	// The int overload fires nothing when the old and new ports are equal.
	support.firePropertyChange("port", o, v);
    }

    public void setUserName(String v)
    {
	Object o = userName;
	userName = v;
	support.firePropertyChange("userName", o, v);
    }

    public void setPassword(String v)
    {
	Object o = password;
	password = v;
	support.firePropertyChange("password", o, v);
    }

    /** Tells the IDE this instance is gone, so no default points at it. */
    public void notifyRemoval()
    {
	ServerRegistry.getServerRegistry().instanceRemoved(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
	support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
	support.removePropertyChangeListener(l);
    }
}
