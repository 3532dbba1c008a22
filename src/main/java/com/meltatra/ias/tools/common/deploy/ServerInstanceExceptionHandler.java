package com.meltatra.ias.tools.common.deploy;

/**
 * Shows an exception of a server instance operation to the user.
 */
public interface ServerInstanceExceptionHandler
{
}
