/*
 * Exercises the container-managed persistence support on real module folders built in temporary
 * directories. module() writes the deployment descriptors and the named files. The custom data
 * gives one schema property per CMP entity. TpCmpPackager validates mapping, model and resource,
 * and picks the schema files to package; the Package action runs it from a module node. A shared
 * recorder turns each reported bundle message into a "key: text" string, so tests compare whole
 * message lists. PmInuseWrapper is checked against PM descriptor trees read back from
 * sun-ejb-jar.xml.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.common.dd.ejb.PmDescriptors;
import com.meltatra.ias.tools.forte.app.TpCmpAppServer;
import com.meltatra.ias.tools.forte.ejb.IASEJBModuleItem;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.ejbmodule.PmInuseWrapper;
import com.meltatra.ias.tools.forte.ejbmodule.TpCmpEjbModuleConfigSupport;
import com.meltatra.ias.tools.forte.ejbmodule.TpCmpEjbModuleCustomData;
import com.sun.jdo.api.persistence.model.Model;
import com.sun.jdo.api.persistence.model.util.ModelValidationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.netbeans.modules.j2ee.impl.EjbModuleData;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.MessageReporter;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.SharedClassObject;

/** The CMP data of an EJB module, its packager, and the PM in use. */
public class CmpModuleTest {

    /** A module folder: ejb-jar.xml with beans, sun-ejb-jar.xml with its enterprise-beans
     *  content (none when null), and files named by their path, each holding its path. */
    static EjbModuleData module(String beans, String sunEjb, String... files) throws Exception {
        // Each call gets a fresh directory, so tests never see each other's files.
        File dir = Files.createTempDirectory("mod").toFile();
        write(dir, "META-INF/ejb-jar.xml", "<ejb-jar><enterprise-beans>" + beans + "</enterprise-beans></ejb-jar>");
        if (sunEjb != null)
            write(dir, "META-INF/sun-ejb-jar.xml", "<sun-ejb-jar><enterprise-beans>" + sunEjb + "</enterprise-beans></sun-ejb-jar>");
        // Each extra file holds its own path as text. Packaged entries can then be checked by
        // comparing an entry's name with its content.
        for (String f : files)
            write(dir, f, f);
        return new EjbModuleData(dir);
    }

    static void write(File dir, String path, String text) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    /**
     * Persistence type "Container" makes a CMP entity and "Bean" a bean-managed one, which the
     * schema sheet leaves out. The bean class is always shop.<name>Bean, so the class files a test
     * lists must use that path.
     */
    static String entity(String name, String pk, String type) {
        return "<entity><ejb-name>" + name + "</ejb-name><ejb-class>shop." + name + "Bean</ejb-class><prim-key-class>"
            + pk + "</prim-key-class><persistence-type>" + type + "</persistence-type></entity>";
    }

    /**
     * Content for sun-ejb-jar.xml's enterprise-beans that names a CMP resource. Without one,
     * validation fails whenever the module has CMP beans.
     */
    static final String RESOURCE = "<cmp-resource><jndi-name>jdbc/pm</jndi-name></cmp-resource>";

    /**
     * Property order follows the order of the CMP entities in ejb-jar.xml, so index 2 is the third
     * CMP bean. Building the sheet also creates the module's custom data for the CMP server.
     */
    static Node.Property[] schemaProperties(EjbModuleData m) {
        return m.getCustomData(TpCmpAppServer.getInstance()).createSheetSets(m)[0].getProperties();
    }

    final List<String> messages = new ArrayList<String>();
    /**
     * Looks up the key's text in the given bundle and fills in the arguments with MessageFormat,
     * so each message is "key: formatted text".
     */
    final MessageReporter recorder = (bundle, key, args) ->
        messages.add(key + ": " + MessageFormat.format(bundle.getString(key), args));

    @Test
    public void configSupportShowsAndLinksCmpBeans() throws Exception {
        // Only Order is a CMP bean: Bmp is bean-managed and Cart is a session bean. That yields
        // exactly one schema property.
        EjbModuleData m = module(entity("Order", "shop.Key", "Container") + entity("Bmp", "shop.Key", "Bean")
            + "<session><ejb-name>Cart</ejb-name><ejb-class>shop.CartBean</ejb-class></session>",
            null, "orders.dbschema", "items.dbschema");
        TpCmpEjbModuleConfigSupport support = (TpCmpEjbModuleConfigSupport) TpCmpAppServer.getInstance().getEjbModuleConfigSupport();
        // The config support returns no per-bean data; the CMP data exists only at module level.
        assertNull(support.getCustomData(m.getBaseEjbs()[0], null));
        CustomDataRoot cd = m.getCustomData(TpCmpAppServer.getInstance());
        assertTrue(cd instanceof TpCmpEjbModuleCustomData);

        Node.Property[] props = cd.createSheetSets(m)[0].getProperties();
        assertEquals(1, props.length);
        assertEquals("Order", props[0].getName());
        // "items" sorts before "orders", so it is the default even though orders.dbschema was
        // written first.
        assertEquals("items", props[0].getValue());   // the first schema of the module by name
        props[0].setValue("orders");
        // Setting the value marks the module modified exactly once.
        assertEquals(1, m.getModifiedCount());
        // A newly built sheet reads "orders", so the choice is kept in the module data and not in
        // the property object.
        assertEquals("orders", schemaProperties(m)[0].getValue());

        // Only the chosen schema goes into the final jar; items.dbschema is named by no bean and
        // is left out.
        ArchiveEntry[] entries = cd.getPackager().getFinalJarInput(m, new ArrayList());
        assertEquals(1, entries.length);
        assertEquals("orders.dbschema", entries[0].getName());
    }

    @Test
    public void goodModuleValidatesAndPackagesEachSchemaOnce() throws Exception {
        // Order and Line both default to schema "a", the first by name, and Item is set to "b"
        // below. That makes two distinct schemas. A .java or a .class file both count as the
        // bean's class being present.
        EjbModuleData m = module(entity("Order", "shop.Key", "Container") + entity("Line", "shop.Key", "Container")
            + entity("Item", "java.lang.Object", "Container"), RESOURCE,
            "a.dbschema", "b.dbschema", "shop/OrderBean.java", "shop/LineBean.class", "shop/ItemBean.java");
        // A model failure is registered for Item's state class. Validation still passes with no
        // messages, which differs from Part in the next test; the only difference between them is
        // Item's java.lang.Object key class.
        Model.DEVELOPMENT.addFailure("shop.ItemBean_JDOState", new ModelValidationException(1, "key is Object"));
        schemaProperties(m)[2].setValue("b");
        TpCmpPackager packager = new TpCmpPackager();
        assertTrue(packager.validate(m, null, recorder));
        assertEquals(new ArrayList(), messages);

        ArchiveEntry[] entries = packager.getFinalJarInput(m, new ArrayList());
        assertEquals(2, entries.length);
        // Content equals name, so each entry is read from the module's own schema file.
        for (ArchiveEntry e : entries)
            assertEquals(e.getName(), new String(e.createInputStream().readAllBytes(), "UTF-8"));
        // Schemas are given only as final jar input, never as plain jar input.
        assertEquals(0, packager.getJarInput(m, null).length);
    }

    @Test
    public void validateReportsMappingModelAndResourceFailures() throws Exception {
        // Order has no class file, Line names a missing schema, Part has model failures
        EjbModuleData m = module(entity("Order", "shop.Key", "Container") + entity("Line", "shop.Key", "Container")
            + entity("Part", "shop.Key", "Container"), null, "a.dbschema", "shop/LineBean.java", "shop/PartBean.java");
        // Both failures for Part are reported, each as its own message, in the order they were
        // added.
        Model.DEVELOPMENT.addFailure("shop.PartBean_JDOState", new ModelValidationException(1, "key is Object"));
        Model.DEVELOPMENT.addFailure("shop.PartBean_JDOState", new ModelValidationException(2, "no column"));
        // Line, at index 1, is pointed at a schema "gone" that has no file.
        schemaProperties(m)[1].setValue("gone");
        assertFalse(new TpCmpPackager().validate(m, null, recorder));
        // Mapping failures come first, in bean order, then model failures, then the missing
        // resource. Order fails mapping because it has no class file, Line because its schema is
        // missing. Keys are compared exactly as the bundle spells them.
        assertEquals(Arrays.asList(
            "TpCmpValidateFailue: The CMP bean shop.OrderBean is not mapped: its schema file or its mapping file is missing.",
            "TpCmpValidateFailue: The CMP bean shop.LineBean is not mapped: its schema file or its mapping file is missing.",
            "TPModelFailure: CMP bean Part: key is Object",
            "TPModelFailure: CMP bean Part: no column",
            "UndefinedCmpResource: The module has CMP beans but its sun-ejb-jar.xml names no CMP resource JNDI name."),
            messages);

        messages.clear();
        // A jndi-name of only a space counts as no resource name.
        m = module(entity("Order", "shop.Key", "Container"), "<cmp-resource><jndi-name> </jndi-name></cmp-resource>",
            "a.dbschema", "shop/OrderBean.java");
        // The result is discarded; the call only builds the CMP data before validate runs.
        schemaProperties(m);
        assertFalse(new TpCmpPackager().validate(m, null, recorder));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("UndefinedCmpResource"));

        // without CMP beans no resource is needed
        m = module(entity("Bmp", "shop.Key", "Bean"), null);
        // With only a bean-managed entity and no sun-ejb-jar.xml, validation passes without any
        // resource.
        schemaProperties(m);
        assertTrue(new TpCmpPackager().validate(m, null, recorder));
    }

    /** Runs the window's Package action on the module; returns what it printed. */
    static String pack(EjbModuleData m) throws Exception {
        // The installer is restored before the node is built.
        SharedClassObject.findObject(TpCmpInstaller.class, true).restored();
        ide.ModuleNode node = new ide.ModuleNode(new AbstractNode(Children.LEAF), m, m.getDir());
        node.getPropertySets();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The action prints its report to System.out. The stream is swapped here and restored in
        // finally, so a failing action never leaves standard output redirected.
        System.setOut(new PrintStream(printed, true));
        try {
            // The node's first action is Package.
            node.getActions(false)[0].actionPerformed(null);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void packageWritesOnlyWhatAValidModuleGives() throws Exception {
        EjbModuleData m = module(entity("Order", "shop.Key", "Container"), null, "a.dbschema", "shop/OrderBean.java");
        // Without a CMP resource the module is invalid, and no build folder is created.
        assertTrue(pack(m).contains("TpCmpPackager valid: false"));
        assertFalse(new File(m.getDir(), "build").exists());
        m = module(entity("Order", "shop.Key", "Container"), RESOURCE, "a.dbschema", "shop/OrderBean.java");
        // A directory now sits where the schema file would be written. The run still reports
        // valid, but prints no "wrote" line.
        new File(m.getDir(), "build/a.dbschema").mkdirs();
        String printed = pack(m);
        assertTrue(printed, printed.contains("TpCmpPackager valid: true"));
        assertFalse(printed, printed.contains("wrote"));
    }

    PmDescriptors pmDescriptors(String xml) throws Exception {
        // The custom data of IASServer holds the parsed sun-ejb-jar.xml tree, from which the PM
        // descriptors are read.
        return ((IASEJBModuleItem) module("", xml).getCustomData(IASServer.getSingleton()))
            .getSunEjbJar().getEnterpriseBeans().getPmDescriptors();
    }

    @Test
    public void pmInuseWrapperReadsAndWritesPmInuse() throws Exception {
        // Two descriptors share an identifier but differ in version. Each choice is shown as
        // "identifier version", which gives "jdo 1.0" and "jdo 2.0".
        String descriptors = "<pm-descriptors><pm-descriptor><pm-identifier>jdo</pm-identifier><pm-version>1.0</pm-version>"
            + "</pm-descriptor><pm-descriptor><pm-identifier>jdo</pm-identifier><pm-version>2.0</pm-version></pm-descriptor>";
        PmDescriptors pds = pmDescriptors(descriptors
            + "<pm-inuse><pm-identifier>jdo</pm-identifier><pm-version>2.0</pm-version></pm-inuse></pm-descriptors>");
        PmInuseWrapper w = new PmInuseWrapper(pds);
        assertArrayEquals(new String[] {"jdo 1.0", "jdo 2.0"}, w.getValues());
        assertEquals("jdo 2.0", w.getPmInUse());
        // Choosing "jdo 1.0" writes its version into the existing pm-inuse element.
        w.setPmInUse(w.getValues()[0]);
        assertEquals("1.0", pds.getPmInuse().getPmVersion());
        assertEquals("jdo 1.0", w.getPmInUse());

        // There is no pm-inuse here, so setting a choice must create one.
        pds = pmDescriptors(descriptors + "</pm-descriptors>");
        w = new PmInuseWrapper(pds);
        w.setPmInUse("jdo 2.0");
        assertEquals("2.0", pds.getPmInuse().getPmVersion());

        // With no descriptors the only choice is "None". Setting "None" leaves pm-inuse null.
        PmDescriptors none = new PmDescriptors();
        w = new PmInuseWrapper(none);
        assertArrayEquals(new String[] {"None"}, w.getValues());
        assertEquals("None", w.getPmInUse());
        w.setPmInUse("None");
        assertNull(none.getPmInuse());
    }
}
