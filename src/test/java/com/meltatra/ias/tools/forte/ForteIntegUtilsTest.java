/*
 * Checks that getParentPath joins, with the platform separator, the display name of the file's
 * filesystem and each folder from the root down to the file's parent. For com/shop/Cart.java this
 * gives the display name, then "com", then "shop".
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;

/** Parent paths. */
public class ForteIntegUtilsTest {

    @Test
    public void parentPathNamesTheFileSystemAndFolders() throws Exception {
        File root = Files.createTempDirectory("fs").toFile();
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(root);
        // createData makes the folders com and shop as well as the file.
        FileObject fo = FileUtil.createData(fs.getRoot(), "com/shop/Cart.java");
        assertEquals(fs.getDisplayName() + File.separator + "com" + File.separator + "shop",
                     ForteIntegUtils.getParentPath(fo));
    }
}
