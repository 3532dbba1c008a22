/*
 * Restarts the selected server instance on a separate thread. It has no messenger, so failures are
 * only printed as stack traces and nothing reaches the UI; success is logged through Reporter.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.ControlException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

/**
* This class runs restart on a thread 
*/
class RestartThread extends Thread
{
    private final ServerInstance serverInstance;

    RestartThread( final ServerInstance serverInstance ) 
    {
        this.serverInstance = serverInstance;
    }

    public void run()
    {
        try 
        {
            // No running check comes before the restart, so it is called whatever state the
            // instance is in.
            serverInstance.getSelectedInstance().restart();
            Reporter.info("---------------------AFTER RESTART-------------");
        }
        catch ( final AFTargetNotFoundException te )
        {
            te.printStackTrace();
        }
        catch ( final DeploymentException de )
        {
            de.printStackTrace();
        }
        catch ( final ControlException ce )
        {
            ce.printStackTrace();
        }
        catch ( final AFException afe )
        {
            afe.printStackTrace();
        }
    }
}
