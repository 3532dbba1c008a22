/*
 * Node action that opens the help context of the single selected node, after first putting a
 * message in the status bar.
 */
package com.meltatra.ias.tools.forte.util;

import javax.swing.SwingUtilities;

import org.openide.TopManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

public class HelpMenuItemAction extends NodeAction {


    public HelpCtx getHelpCtx() {
	return null;
    }


    /**
     * Enabled for exactly one selected node, whose help performAction opens.
     */
    public boolean enable(Node[] activatedNodes) {
	if ((activatedNodes != null) && (activatedNodes.length == 1))
	    return true;
	else
	    return false;
    }


    public String getName() {
	return NbBundle.getMessage(HelpMenuItemAction.class, "LBL_HelpAction");
    }


    public void performAction(final Node nodes[]) {
	TopManager.getDefault().setStatusText(
	NbBundle.getMessage(HelpMenuItemAction.class, "Msg_HelpAction"));
	// Help is shown later on the Swing event thread. nodes is final so the runnable can read it,
	// and enable allows only a selection of one node.
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		TopManager.getDefault().showHelp(nodes[0].getHelpCtx());
	    }
	}
	);
    }
}
