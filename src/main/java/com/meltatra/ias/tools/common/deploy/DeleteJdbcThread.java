/*
 * Deletes one JDBC resource, by name, from the selected server instance on a separate thread.
 * Failures from the delete become UI notices carrying their localized message, except a
 * runtime-store failure, which is reported as a configuration change for the stored server name.
 * No status text is set on success.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.tools.common.ui.UIMessenger;

/**
* This class runs jdbc resource delete on a thread 
*/
class DeleteJdbcThread extends Thread
{
    private final ServerInstance serverInstance;
    private final String resourceName;
    private final UIMessenger messenger;
    private final String server;

    DeleteJdbcThread( final ServerInstance serverInstance, 
                      final String resourceName, 
                      final UIMessenger messenger, 
                      final String server )
    {
        this.serverInstance = serverInstance;
        this.resourceName = resourceName;
        this.messenger = messenger;
        this.server = server;
    }

    public void run()
    {
        try 
        {	
            // No applyChanges call follows the delete in this thread.
            serverInstance.getSelectedInstance().deleteJDBCResource(resourceName);
        } 
        catch ( final DeploymentException de )
        {
            messenger.setNotify( de.getLocalizedMessage() );
        }
        catch ( final AFTargetNotFoundException te)
        {
            messenger.setNotify( te.getLocalizedMessage() );
        }				
        catch ( final AFException afe ) 
        {
            messenger.setNotify( afe.getLocalizedMessage() );
        }
        catch ( final AFRuntimeStoreException afre )
        {
            // The server name given at construction tells the messenger which server's
            // configuration to flag.
            messenger.ConfigXmlChanged(server);
        }
    }
}
