/*
 * Stand-in for the application server's admin API: one server instance of an admin server,
 * kept in its properties file of the domain (see ServerInstanceManager).
 */
package com.meltatra.ias.admin.servermodel;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;
import com.meltatra.ias.admin.common.exception.DeploymentException;
import com.meltatra.ias.admin.common.exception.InstanceAlreadyRunningException;
import com.meltatra.ias.admin.common.exception.InstanceNotRunningException;
import com.meltatra.ias.admin.servermodel.beans.DeployedApplicationComponentBean;
import com.meltatra.ias.admin.servermodel.beans.DeployedEJBModuleComponentBean;
import com.meltatra.ias.admin.servermodel.beans.DeployedWebModuleComponentBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keys of the instance file: port, running, debugPort (9009 when absent), changesApplied (false
 * after a change until applyChanges), application.NAME, ejbModule.NAME, webModule.NAME and
 * connectorModule.NAME (value: the enabled flag), resource.KIND.NAME (KIND one of JDBC, CP, JMS,
 * Mail, PMF). Every call reads the file, and every change is written into it at once.
 */
public class AppServerInstance
{
    private static final String APPLICATION = "application.";
    private static final String EJB_MODULE = "ejbModule.";
    private static final String WEB_MODULE = "webModule.";
    private static final String CONNECTOR_MODULE = "connectorModule.";
    private static final String RESOURCE = "resource.";

    /** Each instance file's content as this API last read or wrote it; also the lock of all changes. */
    private static final Map stamps = new HashMap();

    private final String name;
    private final File file;
    private final int port;

    AppServerInstance(String name, File file) throws IOException
    {
        this.name = name;
        this.file = file.getAbsoluteFile();
        synchronized (stamps)
        {
            final String text = ServerInstanceManager.read(this.file);
            port = Integer.parseInt(ServerInstanceManager.parse(text).getProperty("port", "0").trim());
            if (!stamps.containsKey(this.file))
                stamps.put(this.file, text);
        }
    }

    public int getPort()
    {
        return port;
    }

    public boolean isRunning() throws AFException
    {
        return "true".equals(load().getProperty("running"));
    }

    public void start() throws AFException
    {
        synchronized (stamps)
        {
            if (isRunning())
                throw new InstanceAlreadyRunningException("Server instance " + name + " is already running");
            change("running", "true", false);
        }
    }

    /** Starts the instance; returns the debug port kept in its file. */
    public int startInDebugMode() throws AFException
    {
        synchronized (stamps)
        {
            start();
            return Integer.parseInt(load().getProperty("debugPort", "9009").trim());
        }
    }

    public void stop() throws AFException
    {
        synchronized (stamps)
        {
            if (!isRunning())
                throw new InstanceNotRunningException("Server instance " + name + " is not running");
            change("running", "false", false);
        }
    }

    /** A running instance stays running. */
    public void restart() throws AFException
    {
        if (!isRunning())
            throw new InstanceNotRunningException("Server instance " + name + " is not running");
    }

    /** Throws AFRuntimeStoreException when the file was changed by hand since this API read or wrote it. */
    public void applyChanges() throws AFException
    {
        synchronized (stamps)
        {
            if (!read().equals(stamps.get(file)))
                throw new AFRuntimeStoreException("The configuration of server instance " + name
                    + " was changed by hand: " + file);
            change("changesApplied", "true", false);
        }
    }

    /** Takes the file as it is now, hand changes included. */
    public void reloadConfig()
    {
        synchronized (stamps)
        {
            try
            {
                stamps.put(file, read());
            }
            catch (AFException e)
            {
                throw new AFRuntimeStoreException(e.getMessage());
            }
        }
    }

    public DeployedApplicationComponentBean getDeployedApplication(final String app) throws AFException
    {
        find(APPLICATION, app, "application");
        return new DeployedApplicationComponentBean() {
            protected void store(boolean enabled) throws AFException { setFlag(APPLICATION, app, "application", enabled); }
        };
    }

    public DeployedEJBModuleComponentBean getDeployedEJBModule(final String module) throws AFException
    {
        find(EJB_MODULE, module, "EJB module");
        return new DeployedEJBModuleComponentBean() {
            protected void store(boolean enabled) throws AFException { setFlag(EJB_MODULE, module, "EJB module", enabled); }
        };
    }

    public DeployedWebModuleComponentBean getDeployedWebModule(final String module) throws AFException
    {
        find(WEB_MODULE, module, "web module");
        return new DeployedWebModuleComponentBean() {
            protected void store(boolean enabled) throws AFException { setFlag(WEB_MODULE, module, "web module", enabled); }
        };
    }

    public void undeployApplication(String appName) throws AFException
    {
        remove(APPLICATION, appName, "application");
    }

    /** type: 1002 web, 1003 EJB, 1004 connector module. */
    public void undeployModule(String moduleName, int type) throws AFException
    {
        switch (type)
        {
            case 1002: remove(WEB_MODULE, moduleName, "web module"); break;
            case 1003: remove(EJB_MODULE, moduleName, "EJB module"); break;
            case 1004: remove(CONNECTOR_MODULE, moduleName, "connector module"); break;
            default:
                throw new DeploymentException("Unknown module type " + type + " of " + moduleName + " on " + name);
        }
    }

    public void deleteJDBCResource(String resName) throws AFException
    {
        remove(RESOURCE + "JDBC.", resName, "JDBC resource");
    }

    public void deleteJDBCConnectionPool(String resName) throws AFException
    {
        remove(RESOURCE + "CP.", resName, "JDBC connection pool");
    }

    public void deleteJMSResource(String resName) throws AFException
    {
        remove(RESOURCE + "JMS.", resName, "JMS resource");
    }

    public void deletePersistenceManagerFactoryResource(String resName) throws AFException
    {
        remove(RESOURCE + "PMF.", resName, "PM factory resource");
    }

    public void deleteJavaMailResource(String resName) throws AFException
    {
        remove(RESOURCE + "Mail.", resName, "JavaMail resource");
    }

    /** Names of the resources of a kind ("JDBC", "CP", "JMS", "Mail" or "PMF"), sorted. */
    public String[] listResources(String kind)
    {
        final Properties p;
        try
        {
            p = load();
        }
        catch (AFException e)
        {
            throw new AFRuntimeStoreException(e.getMessage());
        }
        final String prefix = RESOURCE + kind + ".";
        final List names = new ArrayList();
        for (Iterator i = p.keySet().iterator(); i.hasNext(); )
        {
            final String key = (String) i.next();
            if (key.startsWith(prefix))
                names.add(key.substring(prefix.length()));
        }
        Collections.sort(names);
        return (String[]) names.toArray(new String[names.size()]);
    }

    private String read() throws AFException
    {
        try
        {
            return ServerInstanceManager.read(file);
        }
        catch (IOException e)
        {
            throw new AFException("Cannot read the configuration of server instance " + name + ": " + e.getMessage());
        }
    }

    private Properties load() throws AFException
    {
        try
        {
            return ServerInstanceManager.parse(read());
        }
        catch (IOException e)
        {
            throw new AFException("Cannot read the configuration of server instance " + name + ": " + e.getMessage());
        }
    }

    /** AFTargetNotFoundException naming the target when prefix + target has no value. */
    private void find(String prefix, String target, String what) throws AFException
    {
        if (load().getProperty(prefix + target) == null)
            throw new AFTargetNotFoundException("No " + what + " named " + target + " on " + name);
    }

    private void setFlag(String prefix, String target, String what, boolean enabled) throws AFException
    {
        synchronized (stamps)
        {
            find(prefix, target, what);
            change(prefix + target, String.valueOf(enabled), true);
        }
    }

    private void remove(String prefix, String target, String what) throws AFException
    {
        synchronized (stamps)
        {
            find(prefix, target, what);
            change(prefix + target, null, true);
        }
    }

    /**
     * Sets (or with a null value removes) one key in the file as it is now, so hand changes are
     * kept; a configuration change also clears changesApplied. A file changed by hand keeps its
     * old stamp, so applyChanges still reports it.
     */
    private void change(String key, String value, boolean config) throws AFException
    {
        synchronized (stamps)
        {
            final String text = read();
            try
            {
                final Properties p = ServerInstanceManager.parse(text);
                if (value == null)
                    p.remove(key);
                else
                    p.setProperty(key, value);
                if (config)
                    p.setProperty("changesApplied", "false");
                final String out = ServerInstanceManager.format(p);
                ServerInstanceManager.write(file, out);
                if (text.equals(stamps.get(file)))
                    stamps.put(file, out);
            }
            catch (IOException e)
            {
                throw new AFException("Cannot write the configuration of server instance " + name + ": " + e.getMessage());
            }
        }
    }
}
