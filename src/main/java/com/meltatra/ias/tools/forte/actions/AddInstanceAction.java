/*
 * Node action on the server-instances node of an admin server. It shows a dialog for the new
 * instance's name and port, then asks the global settings to add that instance under the node's
 * admin server. A failure on the server side is shown as an error notice.
 */
package com.meltatra.ias.tools.forte.actions;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.server.ServerInstanceProp;
import com.meltatra.ias.tools.forte.server.ServerInstancesNode;
import com.meltatra.ias.tools.forte.util.NotifyUtil;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
 * Asks for the name and port of a new server instance and creates it on the selected admin
 * server.
 */
public class AddInstanceAction extends NodeAction {

    protected void performAction(Node[] nodes) {
        // enable allows only a single node carrying this cookie, so the cast cannot fail here.
        ServerInstancesNode node = (ServerInstancesNode) nodes[0].getCookie(ServerInstancesNode.class);
        // The object is not kept. The dialog's answers are read afterwards from
        // ServerInstanceProp's static fields.
        new ServerInstanceProp(null);
        // A null name means no instance was given, and the action ends without any change.
        if (ServerInstanceProp.inst_name == null)
            return;
        try {
            IasGlobalOptionsSettings.getSingleton().addServerInstance(node.getAdminInstanceBean(),
                ServerInstanceProp.inst_name, ServerInstanceProp.inst_port);
        } catch (AFException e) {
            NotifyUtil.showError(e.getLocalizedMessage());
        }
    }

    protected boolean enable(Node[] nodes) {
        // Exactly one node, and it must provide the ServerInstancesNode cookie that performAction
        // relies on.
        return nodes != null && nodes.length == 1 && nodes[0].getCookie(ServerInstancesNode.class) != null;
    }

    public String getName() {
        return NbBundle.getMessage(AddInstanceAction.class, "LBL_AddInstance");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("S1_instance.html");
    }
}
