/*
 * Deletes the JMS resource named by the selected node from a server instance found two levels
 * above it, then sends a property change notice and updates the status bar. The instance name is
 * turned into a position in the global options settings, and that position selects the
 * ServerInstance that does the deletion. A store failure during the change notice is shown as a
 * notice in place of the finished message.
 */
package com.meltatra.ias.tools.forte.actions;

import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.servermodel.AppServerInstance;
import com.meltatra.ias.admin.servermodel.ServerInstanceManager;
import com.meltatra.ias.tools.common.deploy.ServerInstance;
import com.meltatra.ias.tools.forte.ForteUIInterface;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.server.AdminInstanceBean;
import com.meltatra.ias.tools.forte.server.PropChanger;

import java.text.MessageFormat;

import org.openide.TopManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

public class DeleteRegJmsAction extends NodeAction{
    AppServerInstance 		serv_inst;
    ServerInstanceManager 	serv_manager;
    
    /**
     * Relies on enable allowing exactly one node, and expects node[0] to have at least three
     * ancestors or getParentNode chaining throws NullPointerException.
     */
    protected void performAction(Node[] node) {

        TopManager.getDefault().setStatusText(MessageFormat.format(NbBundle.getMessage(DeleteRegJmsAction.class,"Msg_DeleteJms"), node[0].getDisplayName()));
     	// The grandparent's name is the instance name and the great-grandparent's name is the
     	// admin server name.
     	String  instName=node[0].getParentNode().getParentNode().getName();
        String adminName = node[0].getParentNode().getParentNode().getParentNode().getName();
	AdminInstanceBean adminbn = (IasGlobalOptionsSettings.getSingleton()).getAdminInstanceBean(adminName);
	int instLoc=(IasGlobalOptionsSettings.getSingleton()).getServerInstanceLoc(instName);
        ServerInstance si = (IasGlobalOptionsSettings.getSingleton()).getServerInstance(instLoc);
	// The resource is picked by the node's programmatic name, not its display name, together with
	// the type string "JMS".
	si.deleteResource(node[0].getName(),"JMS",ForteUIInterface.getUIMessenger());

	try{
            PropChanger.getDefault().changed();
            // The finished message is shown only if changed() does not throw.
            // An AFRuntimeStoreException reaches the messenger's notice instead.
            TopManager.getDefault().setStatusText(MessageFormat.format(NbBundle.getMessage(DeleteRegJmsAction.class,"Msg_FinDeleteJms"), node[0].getDisplayName()));     
	}
        catch(AFRuntimeStoreException afre){
            ForteUIInterface.getUIMessenger().setNotify(afre.getLocalizedMessage());
        }
    }

    /**
     * Enabled only when exactly one node is selected; a null or multi-node selection disables it.
     */
    protected boolean enable(Node[] node) {
        if (node != null && node.length==1) 
            return true; 
        return false;
    }
    
    public String getName() {
        // The label is read through DeleteRegJDBCAction's bundle, so the delete actions share one
        // "LBL_DeleteAction" text.
        return NbBundle.getMessage(DeleteRegJDBCAction.class, "LBL_DeleteAction");
    }
    
    protected String iconResource() {
        return "__NAME__Icon.gif";
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("S1_jmsres_del.html");
    }

}
