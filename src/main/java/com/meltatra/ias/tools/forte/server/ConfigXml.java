/*
 * Asks the user to confirm and, on OK, reloads the named server instance's configuration; all the
 * work runs in the constructor. The instance is looked up by name in the IasGlobalOptionsSettings
 * cache, and a reload failure is shown as an error message rather than thrown.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.util.NotifyUtil;

import javax.swing.JDialog;

import org.openide.util.NbBundle;

/**
 * Tells the user that a server instance's configuration was changed by hand; on OK the instance
 * takes the configuration as it is now.
 */
public class ConfigXml {

    /**
     * Shows the (always modal) dialog and returns when it is closed.
     * @param parent not used
     * @param modal not used
     * @param server the server instance's name
     */
    public ConfigXml(JDialog parent, boolean modal, String server) {
	if (!NotifyUtil.showConfirmation(NbBundle.getMessage(ConfigXml.class, "MSG_ConfigXml", server)))
	    return;
	IasGlobalOptionsSettings settings = IasGlobalOptionsSettings.getSingleton();
	try {
	    settings.getServerInstance(settings.getServerInstanceLoc(server)).getSelectedInstance().reloadConfig();
	} catch (AFException e) {
	    NotifyUtil.showError(e.getLocalizedMessage());
	}
    }
}
