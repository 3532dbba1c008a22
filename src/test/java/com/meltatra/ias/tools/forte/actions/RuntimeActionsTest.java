/*
 * Runs the admin node's actions and the resource Delete actions against a copied install
 * directory, the way the IDE calls them. Afterwards it checks the Runtime tree, the settings
 * singleton and the status line. Dialogs are recorded rather than shown: answer() registers a
 * callback that fills the next dialog's text fields, and RecordingDialogs.answer picks the button.
 * The admin test needs a display because it opens a window and clicks a popup item.
 */
package com.meltatra.ias.tools.forte.actions;

import static com.meltatra.ias.tools.forte.server.RuntimeTreeTest.names;
import static org.junit.Assert.*;

import com.meltatra.ias.admin.servermodel.ServerInstanceManager;
import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.server.ServerInstanceBean;
import com.meltatra.ias.tools.forte.server.ServerInstanceProp;
import com.meltatra.ias.tools.forte.server.ServerInstancesNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.lang.ref.Reference;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import org.junit.Assume;
import org.junit.Test;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.NotifyDescriptor;
import org.openide.awt.StatusDisplayer;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

/** The actions of the admin server and resource nodes, run as the IDE runs them. */
public class RuntimeActionsTest {

    /**
     * Collects every JTextField under c, depth-first in component order. In the ServerInstanceProp
     * panel this puts the name field first and the port field second.
     */
    static void fields(Container c, List<JTextField> out) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextField) out.add((JTextField) k);
            else if (k instanceof Container) fields((Container) k, out);
        }
    }

    /** Fills the next ServerInstanceProp dialog with name and port; OK unless the test says else. */
    static void answer(String name, String port) {
        RecordingDialogs.reset();
        // The callback receives the next dialog's descriptor, whose message is the panel holding
        // the fields to fill.
        RecordingDialogs.onDialog = d -> {
            List<JTextField> f = new ArrayList<>();
            fields((Container) d.getMessage(), f);
            f.get(0).setText(name);
            f.get(1).setText(port);
        };
    }

    @Test
    public void adminNodeActions() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Path home = IasHome.copy();
        Node root = IASServer.getSingleton().getServerNode();
        ServerInstancesNode admin = (ServerInstancesNode) root.getChildren().getNodes(true)[0];
        Node[] sel = { admin };
        assertEquals("server1 server2", names(admin));

        // The port text is padded with spaces; the stored port of 8090 shows that it is trimmed
        // before parsing.
        answer("server3", " 8090 ");
        SystemAction.get(AddInstanceAction.class).performAction(sel);
        assertEquals("server1 server2 server3", names(admin));
        assertEquals(8090, ((ServerInstanceBean) IasGlobalOptionsSettings.getSingleton().getServerInstance(
            IasGlobalOptionsSettings.getSingleton().getServerInstanceLoc("server3"))).getPort());
        answer("server4", "1");
        // When the dialog is cancelled, no instance is added and the static inst_name stays null.
        RecordingDialogs.answer = NotifyDescriptor.CANCEL_OPTION;
        SystemAction.get(AddInstanceAction.class).performAction(sel);
        assertEquals("server1 server2 server3", names(admin));
        assertNull(ServerInstanceProp.inst_name);
        answer("server4", "x1");
        // The dialog is built directly with the callback set. A port that is not a number, x1,
        // leaves inst_port at 0 while the name is still read.
        new ServerInstanceProp(null);
        assertEquals("server4", ServerInstanceProp.inst_name);
        assertEquals(0, ServerInstanceProp.inst_port);

        // the shown nodes are held, as the explorer holds them, so that no collection reads the children anew
        Node[] shown = admin.getChildren().getNodes(true);
        // server5 is created on disk behind the tree. The held nodes still show three instances
        // until the refresh action rereads them.
        new ServerInstanceManager(home.toFile(), "admin1").createServerInstance("server5", 8095);
        assertEquals("server1 server2 server3", names(admin));
        SystemAction.get(SIRefreshAction.class).performAction(sel);
        assertEquals("server1 server2 server3 server5", names(admin));
        Reference.reachabilityFence(shown);

        SystemAction.get(ShowAdminToolAction.class).performAction(sel);
        // The admin tool opens the admin server's URL on its port, 4848; IasHome.Urls records each
        // URL that is shown.
        assertEquals(new URL("http://localhost:4848"), IasHome.Urls.SHOWN.get(IasHome.Urls.SHOWN.size() - 1));

        // server2 becomes the default application instance, so the test can see that deleting its
        // admin server clears it.
        ServerRegistry.getServerRegistry().setDefaultAppInstance(IasGlobalOptionsSettings.getSingleton()
            .getServerInstance(IasGlobalOptionsSettings.getSingleton().getServerInstanceLoc("server2")));
        JFrame window = ide.Main.frame(root);
        ((ExplorerManager.Provider) window).getExplorerManager().setSelectedNodes(sel);
        // the explorer updates its actions on the event thread, at times more than once, after the
        // selection changes; the user clicks Delete in a popup that shows it enabled
        JMenuItem[] delete = new JMenuItem[1];
        // Polls up to 100 times at 50 ms, about five seconds. Each pass rebuilds the popup on the
        // event thread, and the Delete item is clicked once, in the pass where it is first
        // enabled.
        for (int i = 0; i < 100 && (delete[0] == null || !delete[0].isEnabled()); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : ide.Main.popup(admin).getComponents())
                    if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals("&Delete")) delete[0] = (JMenuItem) c;
                if (delete[0].isEnabled()) delete[0].doClick();
            });
        }
        assertTrue(delete[0].isEnabled());
        window.dispose();
        // Deleting the admin server clears the default instance, removes its bean from the
        // settings and leaves only the PMFactories node under the root.
        assertNull(ServerRegistry.getServerRegistry().getDefaultAppInstance());
        assertNull(IasGlobalOptionsSettings.getSingleton().getAdminInstanceBean("admin1"));
        assertEquals("PMFactories", names(root));
    }

    @Test
    public void deleteRegisteredResources() throws Exception {
        IasHome.copy();
        Node server1 = IASServer.getSingleton().getServerNode().getChildren().getNodes(true)[0]
            .getChildren().getNodes(true)[0];
        List<String> status = new ArrayList<>();
        ChangeListener l = e -> status.add(StatusDisplayer.getDefault().getStatusText());
        StatusDisplayer.getDefault().addChangeListener(l);
        try {
            // Folder indexes 0, 2, 3 and 4 are the JDBC, JMS, Mail and PMF folders. Index 1, the
            // connection pools, is skipped and checked at the end to still hold OrdersPool.
            for (int kind : new int[] { 0, 2, 3, 4 }) {
                Node folder = server1.getChildren().getNodes(true)[kind];
                Node res = folder.getChildren().getNodes(true)[0];
                SystemAction a = (SystemAction) res.getActions(false)[0];
                assertEquals("Delete", a.getName());
                // performAction is looked up on the action's own class and called by reflection
                // with the single resource node.
                a.getClass().getDeclaredMethod("performAction", Node[].class).invoke(a, (Object) new Node[] { res });
                assertEquals(folder.getName(), 0, folder.getChildren().getNodesCount(true));
            }
        } finally {
            StatusDisplayer.getDefault().removeChangeListener(l);
        }
        // Each delete puts two status texts, one before and one after, in the order the folders
        // were visited.
        assertEquals(Arrays.asList("Deleting JDBC resource jdbc/Orders...", "JDBC resource jdbc/Orders deleted.",
            "Deleting JMS resource jms/Queue...", "JMS resource jms/Queue deleted.",
            "Deleting JavaMail resource mail/Session...", "JavaMail resource mail/Session deleted.",
            "Deleting PM factory resource jdo/OrdersPM...", "PM factory resource jdo/OrdersPM deleted."), status);
        assertEquals("OrdersPool", names(server1.getChildren().getNodes(true)[1]));
    }
}
