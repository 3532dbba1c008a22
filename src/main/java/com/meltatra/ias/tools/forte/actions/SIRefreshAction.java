/*
 * Node action on an admin server's server-instances node that rebuilds the children list from the
 * admin server's current instances, looked up by that server's name.
 */
package com.meltatra.ias.tools.forte.actions;

import com.meltatra.ias.tools.forte.server.ServerInstancesNode;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
 * Lists the server instances of the selected admin server anew.
 */
public class SIRefreshAction extends NodeAction {

    protected void performAction(Node[] nodes) {
        // enable guarantees exactly one node with this cookie, so the cast and the call on node
        // are sound.
        ServerInstancesNode node = (ServerInstancesNode) nodes[0].getCookie(ServerInstancesNode.class);
        // The children object reloads its keys for the named admin server, so instances added or
        // removed there show up.
        node.getServerInstancesChildren().refreshKeys(node.getAdminInstanceBean().getName());
    }

    protected boolean enable(Node[] nodes) {
        return nodes != null && nodes.length == 1 && nodes[0].getCookie(ServerInstancesNode.class) != null;
    }

    public String getName() {
        return NbBundle.getMessage(SIRefreshAction.class, "LBL_Refresh");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("S1_server.html");
    }
}
