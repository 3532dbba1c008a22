/*
 * Undeploys an application or module from the selected server instance, then applies changes and
 * posts a finished status, all on a separate thread. The archive type text picks either an
 * application undeploy or a module undeploy with a numeric module code. Errors go to the UI as
 * notices, and a runtime-store failure is passed on as a configuration change for the server.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.tools.common.ui.UIMessenger;

import java.text.MessageFormat;

/**
* This class runs undeploy on a thread 
*/
class UndeployThread extends Thread
{
    private final ServerInstance serverInstance;
    private final String resType;
    private final String resName;
    private final UIMessenger messenger;
    private final String server;

    UndeployThread( final ServerInstance serverInstance, 
                    final String resType, 
                    final String resName,
                    final UIMessenger messenger, 
                    final String server )
    {
        this.serverInstance = serverInstance;
        this.resType = resType;
        this.resName = resName;
        this.messenger = messenger;
        this.server = server;
    }

    public void run()
    {
        try 
        {
            // module type codes: 1002 web, 1003 EJB, 1004 connector
            if ( resType.trim().indexOf(".ear") != -1)
            {
                // Checks go .ear, .war, .jar, .rar in order on the trimmed text; for "shop.war"
                // the first test fails and the second undeploys resName as a web module.
                serverInstance.getSelectedInstance().undeployApplication(resName);
            }
            else if ( resType.trim().indexOf( ".war") != -1)
            {
                serverInstance.getSelectedInstance().undeployModule(resName, 1002);
            } 
            else if ( resType.trim().indexOf( ".jar") != -1) 
            {
                serverInstance.getSelectedInstance().undeployModule(resName, 1003);
            }
            else if ( resType.trim().indexOf( ".rar") != -1) 
            {
                serverInstance.getSelectedInstance().undeployModule(resName, 1004);
            }
            // Runs even when no extension matched and nothing was undeployed, so the finished
            // message can appear without any change.
            serverInstance.getSelectedInstance().applyChanges();
            messenger.setStatusText( 
                MessageFormat.format( ServerInstance.bundle.getString("Msg_FinUndeploy"), 
                new Object[] {server}) );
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
