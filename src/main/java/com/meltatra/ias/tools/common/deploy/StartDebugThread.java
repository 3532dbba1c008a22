/*
 * Starts the selected server instance in debug mode on a separate thread and stores the port it
 * returns in the shared ServerInstance. The start is skipped when the instance already reports
 * running, and in that case debugPort keeps its earlier value. Each caught exception is shown to
 * the user through the messenger with its localized message.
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
* This class runs start in debug mode on a thread 
*/
class StartDebugThread extends Thread
{   
    private final ServerInstance serverInstance;
    private final UIMessenger messenger;

    StartDebugThread( final ServerInstance serverInstance, final UIMessenger messenger ) 
    {
        this.serverInstance = serverInstance;
        this.messenger = messenger;
    }

    public void run()
    {
        try 
        {
            // The running check and the start are separate calls; an already-running error from
            // the start is caught below and shown as a notice.
            if ( !serverInstance.getSelectedInstance().isRunning() ) 
            {
                // The port is written from this worker thread into the shared ServerInstance,
                // where other code reads it.
                serverInstance.debugPort = serverInstance.getSelectedInstance().startInDebugMode();
            }
            // Logged after both a start and a skipped start.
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
