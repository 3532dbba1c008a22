/*
 * Stand-in for the application server's admin API: the base of the checked errors of an admin call.
 */
package com.meltatra.ias.admin.common.exception;

public class AFException extends Exception
{
    public AFException(String message)
    {
        super(message);
    }
}
