/*
 * Applies pending configuration changes on the selected server instance on a separate thread and
 * reports the outcome through the UI messenger. The caller builds it with the shared
 * ServerInstance and a server name, then starts it. The instance is looked up when run executes,
 * not when the thread is built.
 */
package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.tools.common.ui.UIMessenger;

import java.text.MessageFormat;

/**
* This class runs applyChanges on a thread 
*/
class ApplyThread extends Thread
{
    private final ServerInstance serverInstance;
    private final UIMessenger messenger;
    private final String server;

    ApplyThread( final ServerInstance serverInstance, final UIMessenger messenger, final String server ) 
    {
        this.serverInstance = serverInstance;
        this.messenger = messenger;
        this.server = server;
    }

    public void run() 
    {
        try 
        {
            serverInstance.getSelectedInstance().applyChanges();
            // The server name is the only format argument, and the status text is set only if
            // applyChanges returned normally.
            messenger.setStatusText( MessageFormat.format(ServerInstance.bundle.getString("Msg_Applyed"),
                new Object[] { server }) );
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
            // A runtime-store failure is not shown as a notice; instead ConfigXmlChanged is called
            // with the server name given at construction.
            messenger.ConfigXmlChanged(server);
        }
    }
}
