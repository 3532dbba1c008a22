/*
 * Drives two IDE actions as the IDE runs them: the selection is set through ide.ActivatedNodes and
 * the action is fetched with SystemAction.get. ExtractEjbJarToIAS unpacks a selected EJB jar into
 * a folder beside it, named after the jar, and mounts that folder. ImportLocalizedJSPAction is
 * enabled only for a single WEB-INF node whose sun-web.xml has locale info, and it copies JSP
 * pages from a chosen folder into a subfolder named for the locale. RecordingDialogs hands each
 * dialog to the test's onDialog hook, which is reset before every test.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSPAction;
import com.sun.forte4j.j2ee.ejbmodule.importejbjar.EJBJarLoaderDataObject;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.ActionMap;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

/** Extracting an EJB jar and importing localized JSP pages, run as the IDE runs them. */
public class ModuleActionsTest {

    @Before
    public void reset() {
        // Clears any dialog hook left by an earlier test.
        RecordingDialogs.reset();
    }

    /**
     * Each call mounts a new local filesystem over the folder.
     */
    static FileObject mount(File dir) throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(dir);
        return fs.getRoot();
    }

    @Test
    public void ejbJarIsExtractedBesideItAndMounted() throws Exception {
        File dir = Files.createTempDirectory("jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(dir, "cart.jar")))) {
            out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
            out.write("<ejb-jar/>".getBytes("UTF-8"));
        }
        // A jar holding META-INF/ejb-jar.xml is recognized as an EJB jar data object.
        assertTrue(DataObject.find(mount(dir).getFileObject("cart.jar")) instanceof EJBJarLoaderDataObject);
        Node node = DataObject.find(mount(dir).getFileObject("cart.jar")).getNodeDelegate();
        ide.ActivatedNodes.set(new Node[] {node}, new ActionMap());
        // Extraction goes to "cart", named after cart.jar and placed beside it.
        SystemAction.get(ExtractEjbJarToIAS.class).performAction();
        assertEquals("<ejb-jar/>", new String(Files.readAllBytes(new File(dir, "cart/META-INF/ejb-jar.xml").toPath()), "UTF-8"));
        // The repository holds a filesystem with the system name a DirManager gives for the
        // extracted folder, so that folder was mounted.
        assertNotNull(org.openide.filesystems.Repository.getDefault()
                      .findFileSystem(new com.meltatra.ias.tools.forte.util.DirManager(new File(dir, "cart"))
                                      .getFileSystem().getSystemName()));
    }

    static Node webInf(File module) throws Exception {
        return DataObject.find(mount(module).getFileObject("WEB-INF")).getNodeDelegate();
    }

    @Test
    public void importEnabledOnlyOnWebInfWithLocaleMapsAndCopiesJspPages() throws Exception {
        File module = Files.createTempDirectory("web").toFile();
        CmpModuleTest.write(module, "WEB-INF/sun-web.xml", "<sun-web-app><locale-charset-info default-locale=\"fr\">"
              + "<locale-charset-map locale=\"fr\" charset=\"ISO-8859-1\"/></locale-charset-info></sun-web-app>");
        File plain = Files.createTempDirectory("plain").toFile();
        CmpModuleTest.write(plain, "WEB-INF/sun-web.xml", "<sun-web-app/>");
        File pages = Files.createTempDirectory("fr").toFile();
        CmpModuleTest.write(pages, "index.jsp", "bonjour");
        CmpModuleTest.write(pages, "notes.txt", "not a page");

        Node webInf = webInf(module);
        // A sun-web.xml without locale info leaves the action disabled.
        assertFalse(importAction(webInf(plain)).isEnabled());
        // The module root is not WEB-INF, so the action is disabled.
        assertFalse(importAction(DataObject.find(mount(module)).getNodeDelegate()).isEnabled());
        // Two selected nodes disable it, even though one of them qualifies.
        assertFalse(importAction(webInf, webInf(plain)).isEnabled());
        // A node with no data object behind it disables it too.
        assertFalse(importAction(new org.openide.nodes.AbstractNode(org.openide.nodes.Children.LEAF)).isEnabled());
        assertTrue(importAction(webInf).isEnabled());

        // The hook fills the form's first text field with the pages folder. It also checks that
        // the locale combo starts at the default locale, "fr".
        RecordingDialogs.onDialog = d -> {
            ((JTextField) find((Container) d.getMessage(), JTextField.class)).setText(pages.getPath());
            assertEquals("fr", ((JComboBox) find((Container) d.getMessage(), JComboBox.class)).getSelectedItem());
        };
        importAction(webInf).performAction();
        // Pages land under the module in a folder named for the locale. The .txt file is not
        // copied, being no JSP page.
        assertEquals("bonjour", new String(Files.readAllBytes(new File(module, "fr/index.jsp").toPath()), "UTF-8"));
        assertFalse(new File(module, "fr/notes.txt").exists());
    }

    /**
     * Looks only at direct children and returns the first of the given type, or null; nested
     * containers are not searched.
     */
    static Component find(Container c, Class type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }

    /** Makes nodes the activated nodes, as the IDE's selection does. */
    static ImportLocalizedJSPAction importAction(Node... nodes) {
        ide.ActivatedNodes.set(nodes, new ActionMap());
        return SystemAction.get(ImportLocalizedJSPAction.class);
    }
}
