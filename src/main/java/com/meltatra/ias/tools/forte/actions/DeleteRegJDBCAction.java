/*
 * Node action that deletes the selected JDBC resource, found by node name, from the server
 * instance that owns it. It blocks until the deletion thread ends, then signals a property change
 * and shows a finished status. Progress goes to the IDE status bar and errors to the UI messenger.
 */
package com.meltatra.ias.tools.forte.actions;

import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.tools.common.deploy.ServerInstance;
import com.meltatra.ias.tools.forte.ForteUIInterface;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.server.PropChanger;

import java.text.MessageFormat;

import org.openide.TopManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
 * Node action that deletes a JDBC resource from a server instance. The instance node is two levels
 * above the resource node.
 */
public class DeleteRegJDBCAction extends NodeAction {

    protected void performAction(Node[] node) {

        // The bundle pattern gets the resource's display name as its {0} argument.
        TopManager.getDefault().setStatusText(MessageFormat.format(NbBundle.getMessage(DeleteRegJDBCAction.class, "Msg_DeleteJdbc"), node[0].getDisplayName()));
        // The instance is named by the node two levels up: resource, then its folder, then the
        // instance.
        String instName = node[0].getParentNode().getParentNode().getName();
        int instLoc = IasGlobalOptionsSettings.getSingleton().getServerInstanceLoc(instName);
        // Settings keep instances by position, so the name is first turned into a position and
        // then into the instance.
        ServerInstance si = IasGlobalOptionsSettings.getSingleton().getServerInstance(instLoc);
        // deleteResource joins the delete thread, so the steps below run only after the deletion
        // has finished.
        si.deleteResource(node[0].getName(), "JDBC", ForteUIInterface.getUIMessenger());

        try {
            // A store failure raised here skips the finished status and is shown as a notice.
            PropChanger.getDefault().changed();
            TopManager.getDefault().setStatusText(MessageFormat.format(NbBundle.getMessage(DeleteRegJDBCAction.class, "Msg_FinDeleteJdbc"), node[0].getDisplayName()));
        }
        catch (AFRuntimeStoreException afre) {
            ForteUIInterface.getUIMessenger().setNotify(afre.getLocalizedMessage());
        }
    }

    protected boolean enable(Node[] node) {
        // Checks only that exactly one node is selected, not its type; performAction assumes it
        // has a grandparent.
        return node != null && node.length == 1;
    }

    /** The label of all four delete actions. */
    public String getName() {
        return NbBundle.getMessage(DeleteRegJDBCAction.class, "LBL_DeleteAction");
    }

    protected String iconResource() {
        return "__NAME__Icon.gif";
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("S1_jdbcres_del.html");
    }
}
