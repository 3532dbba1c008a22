/*
 * Starts the selected server instance on a separate thread if it is not already running. The
 * running check comes first, so an instance that is already up is left alone and only the log line
 * is written. Each caught exception is shown through the messenger as a notice built from its
 * localized message; nothing is posted on success.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.ControlException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.admin.common.exception.InstanceAlreadyRunningException;
import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

/**
* This class runs start on a thread 
*/
class StartThread extends Thread
{
    private final ServerInstance  serverInstance;
    private final UIMessenger messenger;

    StartThread( final ServerInstance serverInstance, final UIMessenger messenger ) 
    {
        this.serverInstance = serverInstance;
        this.messenger = messenger;
    }

    public void run()
    {
        try 
        {	
            // getSelectedInstance is called again for the start, so both calls must return the
            // same instance for this check to guard the start.
            if ( !serverInstance.getSelectedInstance().isRunning() ) 
            {
                serverInstance.getSelectedInstance().start();
            }
            // Reached both after a start and after a skipped start.
            Reporter.info("---------------------AFTER START-------------");
        } 
        catch ( final AFTargetNotFoundException te )
        {
            messenger.setNotify( te.getLocalizedMessage() );
        }				
        catch ( final DeploymentException de ) 
        {
            messenger.setNotify( de.getLocalizedMessage() );
        }
        catch ( final InstanceAlreadyRunningException iare )
        {
            messenger.setNotify( iare.getLocalizedMessage() );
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
