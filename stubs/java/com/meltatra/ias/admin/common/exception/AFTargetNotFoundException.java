/*
 * Stand-in for the application server's admin API: no server, application, module or resource of that name.
 */
package com.meltatra.ias.admin.common.exception;

public class AFTargetNotFoundException extends AFException
{
    public AFTargetNotFoundException(String message)
    {
        super(message);
    }
}
