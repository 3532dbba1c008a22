/*
 * Stand-in for the application server's admin API: an EJB module deployed on a server instance; enable and
 * disable write its flag to the instance's file.
 */
package com.meltatra.ias.admin.servermodel.beans;

import com.meltatra.ias.admin.common.exception.AFException;

public abstract class DeployedEJBModuleComponentBean
{
    private final String name;
    private boolean enabled;

    /** Made by the server instance, which writes the flag in store. */
    protected DeployedEJBModuleComponentBean(String name, boolean enabled)
    {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName()
    {
        return name;
    }

    /** The flag as read when the bean was made, or as last set through it. */
    public boolean isEnabled()
    {
        return enabled;
    }

    public void enable() throws AFException
    {
        store(true);
        enabled = true;
    }

    public void disable() throws AFException
    {
        store(false);
        enabled = false;
    }

    /** Writes the enabled flag to the server instance's file. */
    protected abstract void store(boolean enabled) throws AFException;
}
