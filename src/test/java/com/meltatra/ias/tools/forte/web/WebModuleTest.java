/*
 * Builds web modules in temporary folders, each a WEB-INF/web.xml plus an optional sun-web.xml. It
 * checks the server data that IASServer attaches to them. The tests cover how IASWebConfigurator
 * reconciles sun-web.xml's refs with web.xml's, the empty descriptor written for a new component,
 * the descriptor generated from web.xml, packaging, and ref editing through nodes and
 * copy-and-update data objects. Its module, configurator and find helpers are shared with
 * WebEditorsTest.
 */
package com.meltatra.ias.tools.forte.web;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.common.dd.EjbRef;
import com.meltatra.ias.tools.common.dd.ResourceRef;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.forte.Installer;
import com.meltatra.ias.tools.forte.ejb.IASServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.modules.j2ee.impl.WebModuleData;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.SharedClassObject;

/** A web module's server data, as the IDE gets it from IASServer. */
public class WebModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Three ejb refs linked to Cart, Order and Item, and two resource refs, used to test how refs
     * are kept, filled, dropped and added.
     */
    static final String WEB_XML = "<web-app>"
        + "<ejb-ref><ejb-ref-name>ejb/Kept</ejb-ref-name><ejb-link>Cart</ejb-link></ejb-ref>"
        + "<ejb-ref><ejb-ref-name>ejb/Empty</ejb-ref-name><ejb-link>Order</ejb-link></ejb-ref>"
        + "<ejb-ref><ejb-ref-name>ejb/New</ejb-ref-name><ejb-link>Item</ejb-link></ejb-ref>"
        + "<resource-ref><res-ref-name>jdbc/Kept</res-ref-name></resource-ref>"
        + "<resource-ref><res-ref-name>jdbc/New</res-ref-name></resource-ref></web-app>";
    /**
     * What the ejb refs become when sun-web.xml gives them no JNDI name: ejb/ followed by the
     * ejb-link.
     */
    static final String NEW_REFS = "ejb/Kept=ejb/Cart ejb/Empty=ejb/Order ejb/New=ejb/Item";

    static WebModuleData module(File dir, String webXml, String sunWebXml) throws IOException {
        // Sun-web.xml is written only when given. A null leaves the module without one, so the
        // configurator must create the descriptor.
        new File(dir, "WEB-INF").mkdirs();
        Files.write(new File(dir, "WEB-INF/web.xml").toPath(), webXml.getBytes("UTF-8"));
        if (null != sunWebXml)
            Files.write(new File(dir, "WEB-INF/sun-web.xml").toPath(), sunWebXml.getBytes("UTF-8"));
        return new WebModuleData(dir);
    }

    static IASWebConfigurator configurator(WebModuleData m) {
        // The configurator is the module's custom data for the IASServer singleton.
        return (IASWebConfigurator) m.getCustomData(IASServer.getSingleton());
    }

    /**
     * Prints every ref as name=jndi, space-separated, ejb refs before resource refs. An unset JNDI
     * name prints as null, and a descriptor with no refs gives an empty string.
     */
    static String refs(SunWebApp dd) {
        String s = "";
        for (EjbRef r : dd.getEjbRef())
            s += " " + r.getEjbRefName() + "=" + r.getJndiName();
        for (ResourceRef r : dd.getResourceRef())
            s += " " + r.getResRefName() + "=" + r.getJndiName();
        return s.trim();
    }

    /** The first component of the type (a button: with that text) under c. */
    public static <T> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            // The text test casts to AbstractButton, so text may only be given for button types.
            // With null text, the first component of the type wins.
            if (type.isInstance(k) && (null == text || text.equals(((AbstractButton) k).getText())))
                return type.cast(k);
            T found = k instanceof Container ? find((Container) k, type, text) : null;
            if (null != found)
                return found;
        }
        return null;
    }

    @Test
    public void customDataSyncsRefsWithWebXml() throws Exception {
        WebModuleData m = module(tmp.newFolder(), WEB_XML, "<sun-web-app>"
            + "<ejb-ref><ejb-ref-name>ejb/Kept</ejb-ref-name><jndi-name>my/Cart</jndi-name></ejb-ref>"
            + "<ejb-ref><ejb-ref-name>ejb/Empty</ejb-ref-name><jndi-name></jndi-name></ejb-ref>"
            + "<ejb-ref><ejb-ref-name>ejb/Gone</ejb-ref-name><jndi-name>x</jndi-name></ejb-ref>"
            + "<resource-ref><res-ref-name>jdbc/Kept</res-ref-name><jndi-name>jdbc/Pool</jndi-name></resource-ref>"
            + "<resource-ref><res-ref-name>jdbc/Gone</res-ref-name><jndi-name>y</jndi-name></resource-ref>"
            + "</sun-web-app>");
        IASWebConfigurator c = configurator(m);
        // Repeated lookups give the same configurator, bound to this module.
        assertSame(c, configurator(m));
        assertSame(m, c.module);
        assertEquals("ejb/Kept=my/Cart ejb/Empty=ejb/Order ejb/New=ejb/Item jdbc/Kept=jdbc/Pool jdbc/New=null",
            refs(c.DD));
        assertFalse(c.DD.isClassLoader());
        // Reconciling the descriptor at load time does not mark the module as modified.
        assertEquals(0, m.getModifiedCount());
        // without a readable sun-web.xml the descriptor is new
        for (String sunWebXml : new String[] {null, "not xml"})
            assertEquals(NEW_REFS + " jdbc/Kept=null jdbc/New=null",
                refs(configurator(module(tmp.newFolder(), WEB_XML, sunWebXml)).DD));
    }

    @Test
    public void newComponentGetsAnEmptySunWebXml() throws Exception {
        WebConfigSupport s = IASServer.getSingleton().getWebConfigSupport();
        assertArrayEquals(new String[] {"websun"}, s.getFileExtensions());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The ConfigOutputStream lambda hands over the in-memory stream. What is written there
        // must parse as a descriptor with no refs.
        s.newComponentCreated("shop", new ConfigOutputStream[] {() -> out});
        assertEquals("", refs(SunWebApp.createGraph(new ByteArrayInputStream(out.toByteArray()))));
    }

    @Test
    public void defaultIasWebXmlMapsLinkedEjbRefs() throws Exception {
        // The ejb-link " Cart " carries spaces, and ejb/NoLink has no link, so it gets no entry in
        // the generated file.
        String webXml = "<web-app><ejb-ref><ejb-ref-name>ejb/A</ejb-ref-name><ejb-link> Cart </ejb-link></ejb-ref>"
            + "<ejb-ref><ejb-ref-name>ejb/NoLink</ejb-ref-name></ejb-ref></web-app>";
        // Module name " shop " is trimmed and put between ejb/ and the link, giving ejb/shop/Cart.
        // A blank name leaves just ejb/Cart.
        for (String[] c : new String[][] {{" shop ", "ejb/A=ejb/shop/Cart"}, {" ", "ejb/A=ejb/Cart"}}) {
            ArchiveEntry e = IASWebConfigSupport.createDefaultIasWebXml(
                new ByteArrayInputStream(webXml.getBytes("UTF-8")), "WEB-INF/sun-web.xml", c[0]);
            assertEquals("WEB-INF/sun-web.xml", e.getName());
            assertEquals(c[1], refs(SunWebApp.createGraph(e.createInputStream())));
        }
    }

    @Test
    public void packagerAddsTheDescriptor() throws Exception {
        WebModuleData m = module(tmp.newFolder(), WEB_XML, null);
        Packager p = configurator(m).getPackager();
        // Validation passes. There is no extra jar input before packaging; the descriptor is only
        // added in the final input.
        assertTrue(p.validate(m, Collections.EMPTY_LIST, null));
        assertNull(p.getJarInput(m, Collections.EMPTY_LIST));
        ArchiveEntry[] entries = p.getFinalJarInput(m, Collections.EMPTY_LIST);
        assertEquals(1, entries.length);
        assertEquals("WEB-INF/sun-web.xml", entries[0].getName());
        assertTrue(refs(SunWebApp.createGraph(entries[0].createInputStream())).startsWith(NEW_REFS));
        // Producing the final input marks the module as modified once.
        assertEquals(1, m.getModifiedCount());
    }

    /** Types text into the panel's field as a user does. */
    static void type(Container panel, String text) {
        JTextField f = find(panel, JTextField.class, null);
        f.setText(text);
        // After setText, a key-released event goes to every key listener, so panels that react to
        // typing see the new text as if a user had typed it.
        for (KeyListener l : f.getKeyListeners())
            l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    }

    @Test
    public void resourceRefNodeCustomizesTheResourceRef() throws Exception {
        // The module's Installer is restored first, as the IDE does at startup, before module
        // nodes are built.
        SharedClassObject.findObject(Installer.class, true).restored();
        File dir = tmp.newFolder();
        WebModuleData m = module(dir, WEB_XML, null);
        // Child node 4 is expected to be the resource-ref for jdbc/Kept, which the next assertion
        // confirms.
        Node res = new ide.ModuleNode(new AbstractNode(Children.LEAF), m, dir).getChildren().getNodes(true)[4];
        assertEquals("resource-ref jdbc/Kept", res.getName());
        RecordingDialogs.reset();
        // When the node's first action opens its dialog, the hook types jdbc/Pool into the
        // dialog's panel. Resetting afterwards removes the hook for later tests.
        RecordingDialogs.onDialog = d -> type((Container) d.getMessage(), "jdbc/Pool");
        res.getActions(false)[0].actionPerformed(null);
        RecordingDialogs.reset();
        // The customized jdbc/Kept now comes last, with its new JNDI name.
        assertEquals(NEW_REFS + " jdbc/New=null jdbc/Kept=jdbc/Pool", refs(configurator(m).DD));
    }

    @Test
    public void refDataEditsACopyAndKeepsTheStandardName() throws Exception {
        WebModuleData m = module(tmp.newFolder(), WEB_XML, null);
        IASWebConfigurator c = configurator(m);
        WebStandardData.EjbRefData kept = m.getDD().getEjbRefs()[0];
        IasEjbRefData data = (IasEjbRefData) c.getEjbRefData(kept);
        // The data object wraps the descriptor's own first EjbRef, not a copy of it.
        assertSame(c.DD.getEjbRef()[0], data.getDDData());
        IasEjbRefData copy = (IasEjbRefData) data.getCopy(kept);
        // Typing into the copy's panel must leave the descriptor untouched until updateFromCopy.
        type(copy.getPanel(kept).getPanel(), "ejb/Other");
        assertEquals("ejb/Cart", c.DD.getEjbRef()[0].getJndiName());
        copy.getDDData().setEjbRefName("renamed");
        // The copy's renamed ref name is ignored: the stored ref keeps the standard name ejb/Kept,
        // takes ejb/Other, and moves after the other ejb refs.
        data.updateFromCopy(kept, copy);
        assertTrue(refs(c.DD).startsWith("ejb/Empty=ejb/Order ejb/New=ejb/Item ejb/Kept=ejb/Other "));

        WebStandardData.ResourceRefData res = m.getDD().getResourceRefs()[0];
        IasResourceRefData rdata = (IasResourceRefData) c.getResourceRefData(res);
        IasResourceRefData rcopy = (IasResourceRefData) rdata.getCopy(res);
        type(rcopy.getPanel(res).getPanel(), "jdbc/Pool");
        // Resource refs follow the same copy-then-update path, and the updated jdbc/Kept ends up
        // last.
        rdata.updateFromCopy(res, rcopy);
        assertTrue(refs(c.DD).endsWith(" jdbc/New=null jdbc/Kept=jdbc/Pool"));

        // a name the descriptor lacks gets a new ref, which only updateFromCopy adds
        c.DD.setEjbRef(new EjbRef[0]);
        // For a name the descriptor lacks, getEjbRefData builds a ref with the JNDI name derived
        // from the link, but the descriptor stays empty.
        assertEquals("ejb/Cart", ((IasEjbRefData) c.getEjbRefData(kept)).getDDData().getJndiName());
        assertEquals(0, c.DD.sizeEjbRef());
    }
}
