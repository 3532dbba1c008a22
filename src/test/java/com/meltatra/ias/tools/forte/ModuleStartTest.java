/*
 * Checks that TpCmpInstaller registers TpCmpAppServer, and covers ShadowFileManager's hidden
 * filesystem: it is mounted in the repository while the module runs, and emptied and unmounted by
 * close. Shadow files are found or created at pcImpl<n>/<module>/<package
 * path>/<name><suffix>.<ext>. Package components that are not valid identifiers are renamed, and
 * each source filesystem gets its own pcImpl folder.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.forte.app.TpCmpAppServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.filesystems.Repository;

/** The TpCMP installer and the shadow files it releases. */
public class ModuleStartTest {

    /**
     * Each call makes a new filesystem, so every source file sits on a different one.
     */
    static FileObject sourceFile(String path) throws Exception {
        File root = Files.createTempDirectory("src").toFile();
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(root);
        return FileUtil.createData(fs.getRoot(), path);
    }

    @Test
    public void installerRegistersServerAndReleasesShadowFiles() throws Exception {
        TpCmpInstaller installer = new TpCmpInstaller();
        installer.installed();
        assertTrue(Arrays.asList(ServerRegistry.getServerRegistry().getServers())
                   .contains(TpCmpAppServer.getInstance()));

        FileSystem hidden = ShadowFileManager.getHiddenSystem();
        assertSame(hidden, Repository.getDefault().findFileSystem(hidden.getSystemName()));
        // A null suffix is accepted and a file is still created.
        assertNotNull(ShadowFileManager.getFileObject("m", sourceFile("a/B.java"), null, "x"));

        // close unmounts the hidden system and deletes its contents.
        installer.close();
        assertNull(Repository.getDefault().findFileSystem(hidden.getSystemName()));
        assertEquals(0, hidden.getRoot().getChildren().length);
        // Remounted so later tests still find the hidden system.
        Repository.getDefault().addFileSystem(hidden);
    }

    @Test
    public void shadowFileIsFoundOrCreatedUnderCleansedNames() throws Exception {
        FileObject src = sourceFile("com/1abc/Foo.java");
        FileObject shadow = ShadowFileManager.getFileObject("shop", src,
                TpCmpConstants.SHADOW_SUFFIX, "mapping");
        String path = shadow.getPath();
        // "1abc" cannot start a Java identifier, so it becomes validPackageComponentID<n>. The
        // suffix is added to the base name, giving Foo_JDOState.mapping.
        assertTrue(path, path.matches("pcImpl\\d+/shop/com/validPackageComponentID\\d+/Foo_JDOState\\.mapping"));
        // The same arguments return the same file object, which is found, not made again.
        assertEquals(shadow, ShadowFileManager.getFileObject("shop", src, TpCmpConstants.SHADOW_SUFFIX, "mapping"));

        // a blank module prefix adds no level; another source file system gets another pcImpl folder
        FileObject other = ShadowFileManager.getFileObject(" ", sourceFile("p/Q.java"), null, "m");
        assertTrue(other.getPath(), other.getPath().matches("pcImpl\\d+/p/Q\\.m"));
        // Compares the first path segment, the pcImpl folder, of the two shadow files.
        assertNotEquals(path.substring(0, path.indexOf('/')), other.getPath().substring(0, other.getPath().indexOf('/')));
    }
}
