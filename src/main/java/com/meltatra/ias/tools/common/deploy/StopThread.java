/*
 * Stops the selected server instance on a separate thread when it reports running. A stopped
 * instance is left as is, and only the log line is written. Caught exceptions, including
 * InstanceNotRunningException, reach the user through the messenger as notices with their
 * localized message; success posts no status text.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.ControlException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.admin.common.exception.InstanceNotRunningException;
import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

/**
* This class runs stop on a thread 
*/
class StopThread extends Thread
{
    private final ServerInstance serverInstance;
    private final UIMessenger messenger;

    StopThread( final ServerInstance serverInstance, final UIMessenger messenger ) 
    {
        this.serverInstance = serverInstance;
        this.messenger = messenger;
    }

    public void run()
    {
        try 
        {	
            // stop is called only when isRunning returns true, so a stop request on a stopped
            // instance does nothing.
            if ( serverInstance.getSelectedInstance().isRunning()) 
            {
                serverInstance.getSelectedInstance().stop();
            }
            // Reached after a stop and after a skipped stop alike.
            Reporter.info("---------------------AFTER STOP-------------");
        } catch ( final AFTargetNotFoundException te )
        {
            messenger.setNotify( te.getLocalizedMessage() );
        }				
        catch ( final DeploymentException de ) 
        {
            messenger.setNotify( de.getLocalizedMessage() );
        }
        catch ( final InstanceNotRunningException inre )
        {
            messenger.setNotify( inre.getLocalizedMessage() );
        }				
        catch ( final ControlException ce )
        {
            messenger.setNotify( ce.getLocalizedMessage() );
        }
        catch ( final AFException afe ) 
        {
            messenger.setNotify( afe.getLocalizedMessage() );
        }
    }
}
