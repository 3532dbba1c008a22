package com.meltatra.ias.tools.forte.server;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.forte.ForteIntegUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;

/** J33: parent paths and server output. */
public class ServerOutputTest {

    @Test
    public void parentPathAndSharedStream() throws Exception {
        File root = Files.createTempDirectory("fs").toFile();
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(root);
        FileObject fo = FileUtil.createData(fs.getRoot(), "com/shop/Cart.java");
        assertEquals(fs.getDisplayName() + File.separator + "com" + File.separator + "shop",
                     ForteIntegUtils.getParentPath(fo));

        InputStream in = new ByteArrayInputStream(new byte[] {1, 2});
        ServerOutputImpl out = new ServerOutputImpl("server1 log", in);
        assertEquals("server1 log", out.getDisplayName());
        assertSame(in, out.getStream());
        assertSame(out.getStream(), out.getStream());
    }
}
