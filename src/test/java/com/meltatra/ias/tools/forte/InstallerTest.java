package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.ejb.IASServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.TopManager;
import org.openide.util.SharedClassObject;

/** J2: the server integration's installer and its plug-in class loader. */
public class InstallerTest {

    @Test
    public void restoredRegistersServerAndRoutesReporterToIdeOutput() throws Exception {
        Field f = TopManager.class.getDeclaredField("stdOut");
        f.setAccessible(true);
        Object stdOut = f.get(TopManager.getDefault());
        StringWriter out = new StringWriter();
        f.set(TopManager.getDefault(), new PrintWriter(out, true));
        try {
            SharedClassObject.findObject(Installer.class, true).restored();
            Reporter.error("to the IDE");
        } finally {
            f.set(TopManager.getDefault(), stdOut);
        }
        assertEquals("ERROR: to the IDE", out.toString().trim());
        assertTrue(Arrays.asList(ServerRegistry.getServerRegistry().getServers()).contains(IASServer.getSingleton()));

        ClassLoader loader = Installer.getIASPluginClassLoader();
        assertSame(loader, Installer.getIASPluginClassLoader());
        assertSame(Installer.class.getClassLoader(), loader.getParent());
        assertSame(IASServer.class, loader.loadClass("com.meltatra.ias.tools.forte.ejb.IASServer"));
    }
}
