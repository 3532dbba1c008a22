/*
 * Checks how pluginClassLoader turns a semicolon-separated path into URLs. Without a mapping,
 * every entry must exist. With a prefix mapping, matching entries are rewritten and entries
 * outside the prefix are dropped.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

/** The plug-in class loader's path and mapping rules. */
public class PluginClassLoaderTest {

    @Test
    public void pathEntriesMustExistAndMappedEntriesAreReplaced() throws Exception {
        File dir = Files.createTempDirectory("lib").toFile();
        File a = new File(dir, "a.jar");
        File b = new File(dir, "b.jar");
        a.createNewFile();
        b.createNewFile();

        pluginClassLoader plain = new pluginClassLoader(a.getPath() + ";" + b.getPath(), null);
        assertEquals(2, plain.getURLs().length);

        try {
            // A missing entry makes construction fail with a RuntimeException whose message is
            // exactly the missing path.
            new pluginClassLoader(a.getPath() + ";" + dir + "/missing.jar", null);
            fail();
        } catch (RuntimeException e) {
            assertEquals(dir + "/missing.jar", e.getMessage());
        }

        // With LIB mapped to the temporary folder, LIB/a.jar becomes a.jar there; /elsewhere/c.jar
        // does not exist, yet it is left out without any error.
        pluginClassLoader mapped = new pluginClassLoader("LIB/a.jar;/elsewhere/c.jar", "LIB=" + dir, null);
        URL[] urls = mapped.getURLs();
        assertEquals(1, urls.length);
        assertEquals(a.toURI().toURL(), urls[0]);

        try {
            new pluginClassLoader("LIB/none.jar", "LIB=" + dir, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals(dir + "/none.jar", e.getMessage());
        }
    }
}
