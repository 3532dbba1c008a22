/*
 * Stand-in for the application server's admin API: an EJB module deployed on a server instance; enable and
 * disable write its flag to the instance's file.
 */
package com.meltatra.ias.admin.servermodel.beans;

import com.meltatra.ias.admin.common.exception.AFException;

public abstract class DeployedEJBModuleComponentBean
{
    public void enable() throws AFException
    {
        store(true);
    }

    public void disable() throws AFException
    {
        store(false);
    }

    /** Writes the enabled flag to the server instance's file. */
    protected abstract void store(boolean enabled) throws AFException;
}
