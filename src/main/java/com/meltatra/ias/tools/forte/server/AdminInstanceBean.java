/*
 * Wraps a ServerInstanceManager as a bean whose read-only properties AdminInstanceBeanBeanInfo
 * exposes by name. Every getter, adminRunning included, asks the manager on each call, so nothing
 * is cached here.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.admin.servermodel.ServerInstanceManager;

/**
 * One admin server of the install directory, as its domain names it.
 */
public class AdminInstanceBean
{
    private final ServerInstanceManager manager;

    public AdminInstanceBean(ServerInstanceManager manager)
    {
	this.manager = manager;
    }

    /** The admin server's view of its domain. */
    public ServerInstanceManager getManager() { return manager; }

    public String getName() { return manager.getName(); }
    public String getHost() { return manager.getHost(); }
    public int getPort() { return manager.getPort(); }
    public String getUser() { return manager.getUser(); }
    public String getPassword() { return manager.getPassword(); }

    public boolean adminRunning()
    {
	return manager.isRunning();
    }
}
