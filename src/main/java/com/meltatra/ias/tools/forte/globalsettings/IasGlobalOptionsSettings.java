/*
 * Holds the integration's global options as a process-wide singleton and caches the admin servers,
 * server instances and PM factory entries that the Runtime nodes show. The admin list is read
 * lazily from the directory named by the ias.home system property and dropped whenever that
 * property is set. A server instance bean is created the first time its admin server lists it and
 * reused after that. Every setter and list change fires a PropertyChangeSupport event; list
 * changes fire with null old and new values, which are always delivered, so listeners re-read.
 */
package com.meltatra.ias.tools.forte.globalsettings;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.servermodel.ServerInstanceManager;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.jdomanager.PMFactoryBean;
import com.meltatra.ias.tools.forte.server.AdminInstanceBean;
import com.meltatra.ias.tools.forte.server.ServerInstanceBean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The global options of the server integration, the admin servers of the install directory, their
 * server instances and the PM factory instances. Listeners hear of every change of these.
 */
public class IasGlobalOptionsSettings
{
    /**
     * Created on the first call to getSingleton, under the class lock.
     */
    private static IasGlobalOptionsSettings singleton = null;

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    /**
     * Starts as the JVM's default temporary directory.
     */
    private File tempDir = new File(System.getProperty("java.io.tmpdir"));
    /**
     * Kept as text; getAServerInstances trims it and parses it to a long only when it creates a
     * bean, so a non-numeric value throws NumberFormatException there.
     */
    private String logInterval = "60000";
    private String users = "";
    private String groups = "";
    /** AdminInstanceBeans, read from the install directory on first use */
    private List admins = null;
    /** ServerInstanceBeans of all admin servers, in the order they were first listed */
    private final List instances = new ArrayList();
    private final List pmFactories = new ArrayList();

    private IasGlobalOptionsSettings() {}

    public static synchronized IasGlobalOptionsSettings getSingleton()
    {
	if (null == singleton)
	    singleton = new IasGlobalOptionsSettings();
	return singleton;
    }

    /** The system property ias.home. */
    public String getIASInstallDirectory()
    {
	return System.getProperty("ias.home");
    }

    /** Points ias.home at dir and reads its admin servers anew. */
    public void setIASInstallDirectory(String dir)
    {
	// The property is set before the caches are cleared, so the next getAdminInstances reads the
	// new directory.
	System.setProperty("ias.home", dir);
	synchronized (this) {
	    admins = null;
	    // Cached instances belong to the old admin servers, so they go too; getAServerInstances
	    // rebuilds them on demand.
	    instances.clear();
	}
	// The old value is null, so listeners are told even when the same directory is set again.
	support.firePropertyChange("IASInstallDirectory", null, dir);
    }

    public File getTempDir() { return tempDir; }

    public void setTempDir(File dir)
    {
	File old = tempDir;
	tempDir = dir;
	support.firePropertyChange("TempDir", old, dir);
    }

    /** The name (IReporterEnum.severityNames) of the Reporter's level. */
    public String getReporterLevel()
    {
	// The Reporter's level is used directly as an index into severityNames, so every level needs
	// an entry there.
	return IReporterEnum.severityNames[Reporter.getSeverityLevel()];
    }

    public void setReporterLevel(String level)
    {
	String old = getReporterLevel();
	// An unknown name leaves the level unchanged; the event then has equal old and new names, and
	// PropertyChangeSupport does not deliver it.
	int i = Arrays.asList(IReporterEnum.severityNames).indexOf(level);
	if (i >= 0)
	    Reporter.setSeverityLevel(i);
	support.firePropertyChange("ReporterLevel", old, getReporterLevel());
    }

    /** Milliseconds between two resets of a server instance's check flag. */
    public String getLogInterval() { return logInterval; }

    public void setLogInterval(String v)
    {
	String old = logInterval;
	logInterval = v;
	support.firePropertyChange("LogInterval", old, v);
    }

    /** Comma-separated user names. */
    public String getUsers() { return users; }

    public void setUsers(String v)
    {
	String old = users;
	users = v;
	support.firePropertyChange("Users", old, v);
    }

    /** Comma-separated group names. */
    public String getGroups() { return groups; }

    public void setGroups(String v)
    {
	String old = groups;
	groups = v;
	support.firePropertyChange("Groups", old, v);
    }

    /** The AdminInstanceBeans of the admin servers found in the install directory. */
    public synchronized List getAdminInstances()
    {
	if (admins == null) {
	    admins = new ArrayList();
	    // String.valueOf turns an unset ias.home into the text "null", so the File constructor
	    // never receives null.
	    File home = new File(String.valueOf(getIASInstallDirectory()));
	    String[] names = ServerInstanceManager.listAdminServers(home);
	    for (int i = 0; i < names.length; i++) {
		// An admin server whose manager cannot be created is reported and left out, so the list
		// can be shorter than names.
		try {
		    admins.add(new AdminInstanceBean(new ServerInstanceManager(home, names[i])));
		} catch (AFException e) {
		    Reporter.error(new StackTrace(e));
		}
	    }
	}
	// A copy is returned so callers may change it, as IASServerNode does, without touching the
	// cache.
	return new ArrayList(admins);
    }

    /** The admin server of that name, or null. */
    public AdminInstanceBean getAdminInstanceBean(String name)
    {
	// Searches a fresh copy of the admin list and returns the first bean whose name equals the
	// argument.
	for (Iterator i = getAdminInstances().iterator(); i.hasNext(); ) {
	    AdminInstanceBean bean = (AdminInstanceBean) i.next();
	    if (bean.getName().equals(name))
		return bean;
	}
	return null;
    }

    public void removeAdminInstance(AdminInstanceBean bean)
    {
	synchronized (this) {
	    // Called to fill admins if it is still null, so the remove below works on a list.
	    getAdminInstances();
	    admins.remove(bean);
	    // Cached instances whose admin is this bean, matched by identity, are dropped along with
	    // it.
	    for (Iterator i = instances.iterator(); i.hasNext(); )
		if (((ServerInstanceBean) i.next()).getAdmin() == bean)
		    i.remove();
	}
	// Fired outside the lock with null values so every listener re-reads.
	support.firePropertyChange("AdminInstances", null, null);
    }

    /**
     * The ServerInstanceBeans of an admin server as it lists them now; empty while it is down.
     */
    public synchronized List getAServerInstances(String adminName)
    {
	List list = new ArrayList();
	AdminInstanceBean admin = getAdminInstanceBean(adminName);
	// A missing or stopped admin gives an empty list; its cached beans are kept and reused once it
	// runs again.
	if (admin == null || !admin.adminRunning())
	    return list;
	String[] names = admin.getManager().getServerInstanceNames();
	for (int n = 0; n < names.length; n++) {
	    ServerInstanceBean found = null;
	    // Matches by admin identity and name. Example: the admin lists a and b and only a is
	    // cached, so a's bean is reused and only b's is created.
	    for (Iterator i = instances.iterator(); found == null && i.hasNext(); ) {
		ServerInstanceBean bean = (ServerInstanceBean) i.next();
		if (bean.getAdmin() == admin && bean.getName().equals(names[n]))
		    found = bean;
	    }
	    if (found == null) {
		try {
		    found = new ServerInstanceBean(admin, names[n], Long.parseLong(logInterval.trim()));
		} catch (AFException e) {
		    Reporter.error(new StackTrace(e));
		    // A name whose bean cannot be created is reported and left out of the result; a later
		    // call tries again because nothing was cached.
		    continue;
		}
		instances.add(found);
	    }
	    list.add(found);
	}
	return list;
    }

    /** Creates a server instance on the admin server; listeners then list it. */
    public void addServerInstance(AdminInstanceBean admin, String name, int port) throws AFException
    {
	admin.getManager().createServerInstance(name, port);
	// The cache is not touched here; the new instance gets its bean when a listener calls
	// getAServerInstances.
	support.firePropertyChange("ServerInstances", null, null);
    }

    /** The index of the listed server instance of that name, or -1. */
    public synchronized int getServerInstanceLoc(String instName)
    {
	// Searches the cache across all admin servers by name alone, so the first cached instance with
	// that name wins.
	for (int i = 0; i < instances.size(); i++)
	    if (((ServerInstanceBean) instances.get(i)).getName().equals(instName))
		return i;
	return -1;
    }

    public synchronized ServerInstanceBean getServerInstance(int loc)
    {
	// loc must come from getServerInstanceLoc with no cache change since, or another bean or
	// IndexOutOfBoundsException results.
	return (ServerInstanceBean) instances.get(loc);
    }

    /** The PMFactoryBeans, in the order they were added. */
    public List getPMFactoryInsts()
    {
	// The live list is returned, not a copy, and changes made through it fire no event.
	return pmFactories;
    }

    public void insertIntoPMFactoryInstance(PMFactoryBean bean)
    {
	pmFactories.add(bean);
	support.firePropertyChange("PMFactoryInsts", null, null);
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
	support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
	support.removePropertyChangeListener(l);
    }
}
