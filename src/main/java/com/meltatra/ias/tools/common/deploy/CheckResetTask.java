/*
 * Timer task that clears the checkAlreadyDone flag on the shared ServerInstance when it fires, so
 * a later check can run again.
 */
package com.meltatra.ias.tools.common.deploy;

import java.util.TimerTask;

/**
*A timer task that resets checkAlreadyDone.
*/
class CheckResetTask extends TimerTask 
{
    private final ServerInstance serverInstance;

    CheckResetTask(ServerInstance serverInstance) {
        this.serverInstance = serverInstance;
    }

    public void run() 
    {
        synchronized (this)
        {
            this.serverInstance.checkAlreadyDone = false;
        }
    }
}
