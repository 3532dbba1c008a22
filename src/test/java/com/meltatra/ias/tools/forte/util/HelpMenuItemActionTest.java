/*
 * Checks that the help action is enabled for exactly one node. Running it first shows a status
 * text on the event thread, and only later shows the node's help.
 */
package com.meltatra.ias.tools.forte.util;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.awt.StatusDisplayer;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;

/** The help action shows a status text, then the node's help. */
public class HelpMenuItemActionTest {

    @Test
    public void statusThenNodeHelp() throws Exception {
        Node node = new AbstractNode(Children.LEAF) {
            public HelpCtx getHelpCtx() {
                return new HelpCtx("S1_server.html");
            }
        };
        HelpMenuItemAction action = SystemAction.get(HelpMenuItemAction.class);
        assertTrue(action.enable(new Node[] {node}));
        assertFalse(action.enable(new Node[] {node, node}));
        assertFalse(action.enable(new Node[0]));
        // run on the event thread, as a menu runs it, so that the help it opens later waits
        SwingUtilities.invokeAndWait(() -> {
            action.performAction(new Node[] {node});
            assertEquals("Opening help...", StatusDisplayer.getDefault().getStatusText());
        });
        // An empty task queued after performAction runs only after the work the action posted to
        // the event thread, so the help status is set by then.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("Help: S1_server.html", StatusDisplayer.getDefault().getStatusText());
    }
}
