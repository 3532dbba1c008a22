/*
 * Stand-in for the IDE itself: a short main that does the IDE's part and no more. It installs
 * both modules of the plug-in, then opens one window with an explorer tree and a property sheet.
 * The tree lists the Runtime node of each registered server and one node per module folder (or
 * EJB jar) given on the command line; a node's popup menu runs its actions as the IDE runs them,
 * with the selection as the activated nodes.
 */
package ide;

import com.meltatra.ias.tools.forte.ExtractEjbJarToIAS;
import com.meltatra.ias.tools.forte.Installer;
import com.meltatra.ias.tools.forte.TpCmpInstaller;
import com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSPAction;
import com.sun.forte4j.j2ee.ejbmodule.importejbjar.EJBJarLoaderDataObject;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.netbeans.modules.j2ee.impl.EjbModuleData;
import org.netbeans.modules.j2ee.impl.WebModuleData;
import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.explorer.view.BeanTreeView;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.loaders.DataObject;
import org.openide.modules.ModuleInstall;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.CallbackSystemAction;
import org.openide.util.actions.SystemAction;

public class Main {

    public static void main(String[] args) throws Exception {
        ModuleInstall[] modules = {new Installer(), new TpCmpInstaller()};
        for (ModuleInstall module : modules) {
            module.restored();
        }
        List<Node> top = new ArrayList<>();
        for (Server server : ServerRegistry.getServerRegistry().getServers()) {
            if (server.getServerNode() != null) {
                top.add(server.getServerNode());
            }
        }
        for (String arg : args) {
            top.add(moduleNode(new File(arg).getCanonicalFile()));
        }
        Children.Array children = new Children.Array();
        children.add(top.toArray(new Node[0]));
        AbstractNode root = new AbstractNode(children);
        root.setDisplayName("IDE");
        SwingUtilities.invokeLater(() -> frame(root).setVisible(true));
    }

    /** A web or EJB module folder, or an EJB jar, as the IDE's explorer shows it. */
    static Node moduleNode(File file) throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(file.getParentFile());
        FileObject fo = fs.findResource(file.getName());
        Node node = new PluginNode(DataObject.find(fo).getNodeDelegate());
        if (file.isFile()) {
            return node;
        }
        if (new File(file, "WEB-INF/web.xml").isFile()) {
            return new ModuleNode(node, new WebModuleData(file), file);
        }
        return new ModuleNode(node, new EjbModuleData(file), file);
    }

    /** The window, not yet shown: the explorer tree of root and the sheet of its selection. */
    public static JFrame frame(Node root) {
        ExplorerManager manager = new ExplorerManager();
        manager.setRootContext(root);
        BeanTreeView tree = new BeanTreeView();
        tree.setPopupAllowed(false);
        PropertySheet sheet = new PropertySheet();
        JFrame frame = new ExplorerFrame(manager);
        manager.addPropertyChangeListener(e -> {
            if (ExplorerManager.PROP_SELECTED_NODES.equals(e.getPropertyName())) {
                ActivatedNodes.set(manager.getSelectedNodes(), frame.getRootPane().getActionMap());
                sheet.setNodes(manager.getSelectedNodes());
            }
        });
        tree.getViewport().getView().addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                Node[] selected = manager.getSelectedNodes();
                if (e.isPopupTrigger() && selected.length > 0) {
                    popup(selected[0]).show(e.getComponent(), e.getX(), e.getY());
                }
            }

            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
        });
        frame.setTitle("IDE");
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, sheet);
        split.setDividerLocation(350);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        // Closing the window ends the process at once, so neither module gets the closing() and
        // close() calls the IDE makes on each ModuleInstall before it exits.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(900, 600);
        return frame;
    }

    /**
     * The node's actions; each runs with the selection as the activated nodes. A callback action
     * (Delete) runs the action of the global context's ActionMap.
     */
    public static JPopupMenu popup(Node node) {
        JPopupMenu menu = new JPopupMenu();
        for (Action action : node.getActions(false)) {
            if (action == null) {
                menu.addSeparator();
                continue;
            }
            JMenuItem item = new JMenuItem((String) action.getValue(Action.NAME));
            item.setEnabled(action.isEnabled());
            item.addActionListener(e -> {
                // performAction runs here directly on the event thread, skipping the enabled check
                // and asynchronous() handling that CallableSystemAction.actionPerformed applies in
                // the platform; the item's enabled state is read only once, when the menu is
                // built.
                if (action instanceof CallableSystemAction && !(action instanceof CallbackSystemAction)) {
                    ((CallableSystemAction) action).performAction();
                } else {
                    action.actionPerformed(e);
                }
            });
            menu.add(item);
        }
        return menu;
    }

    /**
     * A frame that is the explorer manager's provider, as the IDE's explorer windows are; its
     * ActionMap holds the explorer's delete action for the selection.
     */
    static class ExplorerFrame extends JFrame implements ExplorerManager.Provider {
        private final ExplorerManager manager;

        ExplorerFrame(ExplorerManager manager) {
            this.manager = manager;
            getRootPane().getActionMap().put("delete", ExplorerUtils.actionDelete(manager, true));
            ExplorerUtils.activateActions(manager, true);
        }

        public ExplorerManager getExplorerManager() {
            return manager;
        }
    }

    /** A file or folder node that also offers the plug-in's actions for files of its kind. */
    static class PluginNode extends FilterNode {
        PluginNode(Node original) {
            super(original, original.isLeaf() ? Children.LEAF : new FilterNode.Children(original) {
                protected Node copyNode(Node child) {
                    return new PluginNode(child);
                }
            });
        }

        public Action[] getActions(boolean context) {
            List<Action> actions = new ArrayList<>();
            DataObject data = getCookie(DataObject.class);
            if (data instanceof EJBJarLoaderDataObject) {
                actions.add(SystemAction.get(ExtractEjbJarToIAS.class));
            } else if (!isLeaf()) {
                actions.add(SystemAction.get(ImportLocalizedJSPAction.class));
            }
            for (Action action : super.getActions(context)) {
                actions.add(action);
            }
            return actions.toArray(new Action[0]);
        }
    }
}
