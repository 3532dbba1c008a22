/*
 * Node action that builds the admin server's address from its host and port and opens it in the
 * IDE's browser. A URL that cannot be formed is shown as an error notice instead.
 */
package com.meltatra.ias.tools.forte.actions;

import com.meltatra.ias.tools.forte.server.AdminInstanceBean;
import com.meltatra.ias.tools.forte.server.ServerInstancesNode;
import com.meltatra.ias.tools.forte.util.NotifyUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.openide.awt.HtmlBrowser;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
 * Opens the admin tool of the selected admin server (http://host:port) in the browser.
 */
public class ShowAdminToolAction extends NodeAction {

    protected void performAction(Node[] nodes) {
        // enable has already checked that nodes[0] carries the cookie.
        AdminInstanceBean admin = ((ServerInstancesNode) nodes[0].getCookie(ServerInstancesNode.class)).getAdminInstanceBean();
        try {
            HtmlBrowser.URLDisplayer.getDefault().showURL(new URL("http://" + admin.getHost() + ":" + admin.getPort()));
        } catch (MalformedURLException e) {
            NotifyUtil.showError(e.getLocalizedMessage());
        }
    }

    protected boolean enable(Node[] nodes) {
        // Exactly one node, carrying the ServerInstancesNode cookie.
        return nodes != null && nodes.length == 1 && nodes[0].getCookie(ServerInstancesNode.class) != null;
    }

    public String getName() {
        return NbBundle.getMessage(ShowAdminToolAction.class, "LBL_ShowAdminTool");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("S1_server.html");
    }
}
