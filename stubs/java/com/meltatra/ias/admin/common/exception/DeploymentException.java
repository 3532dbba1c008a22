/*
 * Stand-in for the application server's admin API: a deploy or undeploy request that cannot be carried out.
 */
package com.meltatra.ias.admin.common.exception;

public class DeploymentException extends AFException
{
    public DeploymentException(String message)
    {
        super(message);
    }
}
