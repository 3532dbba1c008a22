/*
 * Checks that restoring the integration module registers IASServer and sends Reporter output to
 * standard output with a severity prefix. Also checks the plug-in class loader: it is built once,
 * its parent is Installer's loader, and it loads classes from the install directory's lib. The
 * loader is kept in a static field, which the test clears and later puts back by reflection.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.ejb.IASServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.Test;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.util.SharedClassObject;

/** The server integration's installer and its plug-in class loader. */
public class InstallerTest {

    @Test
    public void restoredRegistersServerAndRoutesReporterToIdeOutput() throws Exception {
        // Standard output is captured for the restore and the report, and restored in finally even
        // if they fail.
        PrintStream stdOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            SharedClassObject.findObject(Installer.class, true).restored();
            Reporter.error("to the IDE");
        } finally {
            System.setOut(stdOut);
        }
        // An error arrives on standard output prefixed "ERROR: ".
        assertEquals("ERROR: to the IDE", out.toString().trim());
        assertTrue(Arrays.asList(ServerRegistry.getServerRegistry().getServers()).contains(IASServer.getSingleton()));

        // The loader is made once per run, over the lib of the install directory set then: this
        // test makes it anew over a copy whose lib holds a jar of a class found nowhere else.
        Path src = Files.writeString(Files.createTempDirectory("src").resolve("LibOnly.java"), "public class LibOnly {}");
        // The compiler writes LibOnly.class beside the source; a return of 0 means success.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.toString()));
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(IasHome.copy().resolve("lib/only.jar").toFile()))) {
            jar.putNextEntry(new JarEntry("LibOnly.class"));
            jar.write(Files.readAllBytes(src.resolveSibling("LibOnly.class")));
        }
        Field made = Installer.class.getDeclaredField("loader");
        made.setAccessible(true);
        Object before = made.get(null);
        try {
            // Clearing the field makes the next call build the loader anew over the copied lib.
            made.set(null, null);
            ClassLoader loader = Installer.getIASPluginClassLoader();
            // A second call returns the same loader, so it is cached, not rebuilt.
            assertSame(loader, Installer.getIASPluginClassLoader());
            assertSame(Installer.class.getClassLoader(), loader.getParent());
            // LibOnly exists only in the jar, so it is defined by the plug-in loader itself and
            // not by its parent.
            assertSame(loader, loader.loadClass("LibOnly").getClassLoader());
        } finally {
            // The earlier loader is put back so later tests see the one made at startup.
            made.set(null, before);
        }
    }
}
