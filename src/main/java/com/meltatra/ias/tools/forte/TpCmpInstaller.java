/*
 * Module lifecycle hooks for the TpCMP plugin. Installing and restoring both register the app
 * server singleton with the server registry, while uninstalling and closing both release the
 * shadow file systems held by ShadowFileManager.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.app.TpCmpAppServer;
import com.meltatra.ias.tools.forte.globalsettings.IReporterEnum;

import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.modules.ModuleInstall;

public class TpCmpInstaller
    extends ModuleInstall
    implements DefaultConstants
{
    public TpCmpInstaller()
    {
	super();
	// The severity is set in the constructor, so it is already INFO when any lifecycle method
	// logs.
	Reporter.setSeverityLevel(IReporterEnum.INFO);
    }


    public void installed()
    {
	restored();
    }


    public void restored()
    {
	Reporter.info(STRING_ENTER);
	// A registration failure is logged and printed, not rethrown.
	try {
	    ServerRegistry.getServerRegistry().add(TpCmpAppServer.getInstance());
	} catch (Throwable t) {
	    Reporter.critical(new StackTrace(t));
	    t.printStackTrace();
	}
    }



    /**
     * Called when the module is uninstalled; releases the shadow
     * file systems.
     */
    public void uninstalled()
    {
	Reporter.info(STRING_ENTER);
	ShadowFileManager.releaseFileSystems();
    }
    

    public void close()
    {
	Reporter.info(STRING_ENTER);
	ShadowFileManager.releaseFileSystems();
    }

};
