/*
 * Builds the Runtime tree from a copied install directory and checks its shape, the admin and
 * instance property sheets with their editors, and how the tree follows a change in the admin
 * server's state. Other tests also use names().
 */
package com.meltatra.ias.tools.forte.server;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.beans.PropertyEditor;
import java.nio.file.Path;

import org.junit.Test;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/** The Runtime tree of the install directory, its properties and its reloading. */
public class RuntimeTreeTest {

    /**
     * Joins the names of n's children with single spaces. getNodes(true) waits until the children
     * are computed, and a node without children gives the empty string.
     */
    public static String names(Node n) {
        StringBuilder b = new StringBuilder();
        for (Node c : n.getChildren().getNodes(true)) b.append(c.getName()).append(' ');
        return b.toString().trim();
    }

    /**
     * Searches only the first property set, and fails with the property's name when nothing
     * matches.
     */
    static Node.Property prop(Node n, String name) {
        for (Node.Property p : n.getPropertySets()[0].getProperties())
            if (p.getName().equals(name)) return p;
        throw new AssertionError(name);
    }

    @Test
    public void treeListsAdminServersInstancesAndResources() throws Exception {
        Path home = IasHome.copy();
        Node root = IASServer.getSingleton().getServerNode();
        assertEquals("admin1 PMFactories", names(root));
        Node admin = root.getChildren().getNodes()[0];
        assertTrue(admin instanceof ServerInstancesNode);
        assertEquals("admin1", admin.getDisplayName());
        Node.Property pw = prop(admin, "password");
        PropertyEditor ed = pw.getPropertyEditor();
        ed.setValue(pw.getValue());
        // The password editor shows asterisks instead of the stored text; below, secret shows six
        // of them, while getValue still returns the plain value.
        assertEquals("**********", ed.getAsText());
        assertEquals(4848, prop(admin, "port").getValue());

        assertEquals("server1 server2", names(admin));
        Node server1 = admin.getChildren().getNodes()[0];
        assertTrue(server1 instanceof OneServerInstanceNode);
        // An instance lists its five resource folders in this order. server2's PMF folder, at
        // index 4, is empty.
        assertEquals("JDBC CP JMS Mail PMF", names(server1));
        assertEquals("jdbc/Orders", names(server1.getChildren().getNodes()[0]));
        assertEquals("OrdersPool", names(server1.getChildren().getNodes()[1]));
        assertEquals("", names(admin.getChildren().getNodes()[1].getChildren().getNodes()[4]));

        assertFalse(prop(server1, "displayname").canWrite());
        assertFalse(prop(server1, "port").canWrite());
        assertEquals(8080, prop(server1, "port").getValue());
        PropertyEditor user = prop(server1, "userName").getPropertyEditor();
        try {
            // The editor rejects a blank user name with an IllegalArgumentException.
            user.setAsText(" ");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The user name must not be empty.", e.getMessage());
        }
        PropertyEditor pass = prop(server1, "password").getPropertyEditor();
        pass.setAsText("secret");
        assertEquals("******", pass.getAsText());
        assertEquals("secret", pass.getValue());

        // the admin server goes down: after the next settings change it lists no instance
        IasHome.edit(home.resolve("domains/admin1/domain.properties"), "running", "false");
        assertEquals("server1 server2", names(admin));
        IasGlobalOptionsSettings.getSingleton().setUsers("ann,bob");
        assertEquals("", names(admin));
        assertEquals("", names(new ServerInstancesNode((AdminInstanceBean)
            IasGlobalOptionsSettings.getSingleton().getAdminInstances().get(0))));
    }
}
