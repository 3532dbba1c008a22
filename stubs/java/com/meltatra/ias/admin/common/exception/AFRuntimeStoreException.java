/*
 * Stand-in for the application server's admin API: the server instance's configuration store was
 * changed by hand since it was read.
 */
package com.meltatra.ias.admin.common.exception;

public class AFRuntimeStoreException extends RuntimeException
{
    public AFRuntimeStoreException(String message)
    {
        super(message);
    }
}
