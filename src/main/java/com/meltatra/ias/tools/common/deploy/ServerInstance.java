package com.meltatra.ias.tools.common.deploy;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.servermodel.AppServerInstance;
import com.meltatra.ias.admin.servermodel.ServerInstanceManager;
import com.meltatra.ias.tools.common.ui.UIMessenger;

import java.util.ResourceBundle;
import java.util.Timer;

/**
 * One server instance of one admin server. Each operation runs on its own thread, which reports
 * to the given messenger.
 */
public class ServerInstance
{
    static ResourceBundle bundle = ResourceBundle.getBundle("com.meltatra.ias.tools.common.deploy.Bundle");
    private static final Timer timer = new Timer(true);

    /** Cleared by CheckResetTask every log interval. */
    boolean checkAlreadyDone = false;
    /** The port of the last start in debug mode. */
    int debugPort;

    protected final ServerInstanceManager manager;
    protected final String name;

    /**
     * @param interval the period, in milliseconds, of the CheckResetTask
     */
    public ServerInstance(ServerInstanceManager manager, String name, long interval)
    {
	this.manager = manager;
	this.name = name;
	timer.schedule(new CheckResetTask(this), interval, interval);
    }

    public String getName()
    {
	return name;
    }

    /** The instance as the admin server knows it now. */
    public AppServerInstance getSelectedInstance() throws AFException
    {
	return manager.getServerInstance(name);
    }

    private static Thread run(Thread t)
    {
	t.start();
	return t;
    }

    /**
     * Returns when the resource is deleted.
     * @param type "JDBC", "CP", "JMS", "PMF" or "Mail"
     */
    public void deleteResource(String resName, String type, UIMessenger messenger)
    {
	join(run(new DeleteResourceThread(this, type, resName, messenger, name)));
    }

    private static void join(Thread t)
    {
	try {
	    t.join();
	} catch (InterruptedException e) {
	    Thread.currentThread().interrupt();
	}
    }
}
