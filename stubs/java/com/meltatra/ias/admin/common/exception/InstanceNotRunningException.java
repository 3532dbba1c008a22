/*
 * Stand-in for the application server's admin API: a stop or restart of a server instance that is stopped.
 */
package com.meltatra.ias.admin.common.exception;

public class InstanceNotRunningException extends ControlException
{
    public InstanceNotRunningException(String message)
    {
        super(message);
    }
}
