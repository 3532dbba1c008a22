/*
 * Deletes one named resource of a given kind from the selected server instance on a separate
 * thread. The kind code picks which delete call runs, and unknown codes are reported as an error
 * through Reporter rather than the messenger. Exceptions from the delete go to the messenger as
 * notices, and a runtime-store failure becomes a configuration-changed signal for the server.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

/**
* This class runs resource delete on a thread 
*/
class DeleteResourceThread extends Thread
{
    private final ServerInstance serverInstance;
    /**
     * Kind code matched exactly and case-sensitively against JDBC, CP, JMS, PMF or Mail; it must
     * be non-null, since run calls equals on it.
     */
    private final String resType;
    private final String resourceName;
    private final UIMessenger messenger;
    private final String server;

    DeleteResourceThread( final ServerInstance serverInstance, 
                          final String resType,
                          final String resourceName, 
                          final UIMessenger messenger, 
                          final String server )
    {

       this.serverInstance = serverInstance;
       this.resType = resType;
       this.resourceName = resourceName;
       this.messenger = messenger;
       this.server = server;		
    }

    public void run()
    {
        try 
        {	
            // The comparison uses equals with no trimming, so " JDBC" or "jdbc" falls through to
            // the error branch.
            if ( resType.equals("JDBC") )
            {
                serverInstance.getSelectedInstance().deleteJDBCResource(resourceName);
            }
            else if ( resType.equals("CP") )
            {
                serverInstance.getSelectedInstance().deleteJDBCConnectionPool(resourceName);	
            }
            else if ( resType.equals("JMS") )
            {
                serverInstance.getSelectedInstance().deleteJMSResource(resourceName);
            }
            else if ( resType.equals("PMF") )
            {
                serverInstance.getSelectedInstance().deletePersistenceManagerFactoryResource(resourceName);
            }
            else if ( resType.equals("Mail") )
            {
                serverInstance.getSelectedInstance().deleteJavaMailResource(resourceName);	
            }
            else
            {
                // An unmatched code deletes nothing and does not notify the messenger; only this
                // error is reported.
                Reporter.error( ServerInstance.bundle.getString("Err_NoResource"));
            }
        } 
        catch ( final DeploymentException de ) 
        {
            messenger.setNotify( de.getLocalizedMessage() );
        }
        catch ( final AFTargetNotFoundException te )
        {
            messenger.setNotify( te.getLocalizedMessage() );
        }				
        catch ( final AFException afe ) 
        {
            messenger.setNotify( afe.getLocalizedMessage() );
        }
        catch ( final AFRuntimeStoreException afre )
        {
            messenger.ConfigXmlChanged(server);
        }
    }
}
