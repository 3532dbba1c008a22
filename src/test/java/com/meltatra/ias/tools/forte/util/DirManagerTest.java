/*
 * Checks DirManager's life cycle on a temporary folder. Mounting adds a file system to the default
 * Repository, and a second manager for the same path shares it. whack empties the folder, toString
 * dumps the tree, and release(true) deletes the folder and unmounts it. TempDirManager resolves
 * its paths under the TempDir global option.
 */
package com.meltatra.ias.tools.forte.util;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.Repository;

/** Mounting, whacking and releasing a folder. */
public class DirManagerTest {

    @Test
    public void mountReuseWhackDumpAndRelease() throws Exception {
        File dir = Files.createTempDirectory("mount").toFile();
        DirManager first = new DirManager(dir);
        FileSystem fs = first.getFileSystem();
        assertTrue(Collections.list(Repository.getDefault().getFileSystems()).contains(fs));
        // A manager made from the path string of an already mounted folder returns that mounted
        // file system.
        assertSame(fs, new DirManager(dir.getPath()).getFileSystem());

        FileUtil.createData(first.getRoot(), "sub/inner/A.txt");
        FileUtil.createData(first.getRoot(), "B.txt");
        String dump = first.toString();
        // In the dump, folders appear in angle brackets and files by name without extension; A,
        // two folders deep, is indented.
        assertTrue(dump, dump.contains("<sub>") && dump.contains("    A\n") && dump.contains("B"));

        first.whack();
        assertEquals(0, dir.list().length);
        // whack removes the contents but keeps the folder itself.
        assertTrue(dir.isDirectory());

        FileObject gone = FileUtil.createFolder(first.getRoot(), "gone");
        FileUtil.createData(gone, "x.txt");
        FileWhacker.whack(gone);
        assertFalse(new File(dir, "gone").exists());

        first.release(true);
        assertFalse(dir.exists());
        assertFalse(Collections.list(Repository.getDefault().getFileSystems()).contains(fs));
    }

    @Test
    public void tempDirManagerMountsUnderTheTempDirOption() throws Exception {
        File tmp = Files.createTempDirectory("opt").toFile();
        IasGlobalOptionsSettings.getSingleton().setTempDir(tmp);
        // The path with its leading slash is taken relative to the temp directory option. The
        // folder is created, and its canonical path is what getDirName returns.
        TempDirManager deploy = new TempDirManager("/deploy");
        assertEquals(new File(tmp, "deploy").getCanonicalPath(), deploy.getDirName());
        assertTrue(new File(tmp, "deploy").isDirectory());
        assertEquals(tmp.getCanonicalPath(), new TempDirManager().getDirName());
    }
}
