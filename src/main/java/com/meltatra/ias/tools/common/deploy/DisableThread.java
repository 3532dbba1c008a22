/*
 * Disables a deployed application, EJB module or web module on the selected server instance and
 * then applies changes, all on a separate thread. The archive type text chooses which kind of
 * component is looked up by name. The component is disabled and applyChanges commits it before a
 * finished message goes to the status line. Errors become UI notices, and a runtime-store failure
 * is passed on as a configuration change for the server.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.servermodel.beans.DeployedApplicationComponentBean;
import com.meltatra.ias.admin.servermodel.beans.DeployedEJBModuleComponentBean;
import com.meltatra.ias.admin.servermodel.beans.DeployedWebModuleComponentBean;
import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.text.MessageFormat;

/**
* This class runs the disable on a thread 
*/
class DisableThread extends Thread
{
    private final ServerInstance serverInstance;
    /**
     * Archive type text checked by substring, such as a file name ending in .ear, .jar or .war; it
     * must be non-null.
     */
    private final String resType;
    private final String resName;
    private final UIMessenger messenger;
    private final String server;

    DisableThread( final ServerInstance serverInstance, 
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
            // Checks run in the order .ear, .jar, .war on the trimmed text, so a value holding
            // several extensions takes the first match; for example "app.ear" disables the
            // application named resName.
            if ((resType.trim()).indexOf(".ear") != -1) 
            {
                final DeployedApplicationComponentBean component = serverInstance.getSelectedInstance().getDeployedApplication(resName);
                component.disable();
            }
            else if ((resType.trim()).indexOf(".jar") != -1)
            {
                final DeployedEJBModuleComponentBean component = serverInstance.getSelectedInstance().getDeployedEJBModule(resName);
                component.disable();
            }
            else if ((resType.trim()).indexOf( ".war") != -1)
            {
                final DeployedWebModuleComponentBean component = serverInstance.getSelectedInstance().getDeployedWebModule(resName);
                component.disable();
            }
            else
            {
                // An unknown type disables nothing, yet applyChanges and the finished message
                // below still run.
                Reporter.info("####### UNKNOWN Archive Type");
            }
            serverInstance.getSelectedInstance().applyChanges(); 
            messenger.setStatusText( MessageFormat.format(ServerInstance.bundle.getString("Msg_FinDisable"), 
                new Object[] {server}) );
        }
        catch ( final AFTargetNotFoundException te)
        {
            messenger.setNotify(te.getLocalizedMessage());
        }				
        catch ( final AFException afe )
        {
            messenger.setNotify(afe.getLocalizedMessage());
        }
        catch ( final AFRuntimeStoreException afre )
        {
            messenger.ConfigXmlChanged(server);
        }
    }
}
