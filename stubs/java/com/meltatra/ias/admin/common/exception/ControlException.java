/*
 * Stand-in for the application server's admin API: a start, stop or restart that cannot be carried out.
 */
package com.meltatra.ias.admin.common.exception;

public class ControlException extends AFException
{
    public ControlException(String message)
    {
        super(message);
    }
}
