/*
 * Stand-in for the application server's admin API: a start of a server instance that runs already.
 */
package com.meltatra.ias.admin.common.exception;

public class InstanceAlreadyRunningException extends ControlException
{
    public InstanceAlreadyRunningException(String message)
    {
        super(message);
    }
}
