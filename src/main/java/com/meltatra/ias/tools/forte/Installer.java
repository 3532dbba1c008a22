/*
 * IDE module hook. When the module is restored, it points the shared Reporter at the IDE and
 * registers the one IASServer with the IDE's server registry. It also builds, on first request, a
 * class loader over the application server's library jars and keeps it for every later caller.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Arrays;

import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.modules.ModuleInstall;

/**
 * The server integration module: registers IASServer and sends the Reporter's output to the IDE.
 */
public class Installer extends ModuleInstall
{
    private static pluginClassLoader loader = null;

    public void restored()
    {
	// Set before registering the server, so messages reported during registration already go to
	// the IDE.
	Reporter.setWriter(new ForteReporterWriter());
	ServerRegistry.getServerRegistry().add(IASServer.getSingleton());
    }

    /**
     * The loader over the jars in the install directory's lib, made on first use; its parent
     * is the module's loader.
     */
    public static synchronized pluginClassLoader getIASPluginClassLoader() throws MalformedURLException
    {
	// The loader is made once and kept. A later change of the install directory does not reach it.
	if (loader == null) {
	    // listFiles returns null when lib does not exist or is not a folder; the loader then gets
	    // an empty path.
	    File[] jars = new File(IasGlobalOptionsSettings.getSingleton().getIASInstallDirectory(), "lib").listFiles();
	    StringBuffer path = new StringBuffer();
	    if (jars != null) {
		// Sorting by path fixes the jar order. For example, b.jar, a.jar and readme.txt in lib
		// give the path ".../lib/a.jar;.../lib/b.jar;".
		Arrays.sort(jars);
		for (int i = 0; i < jars.length; i++)
		    if (jars[i].getName().endsWith(".jar"))
			path.append(jars[i].getPath()).append(';');
	    }
	    loader = new pluginClassLoader(path.toString(), Installer.class.getClassLoader());
	}
	return loader;
    }
}
