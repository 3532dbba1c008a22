package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.ejb.IASServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.util.SharedClassObject;

/** J2: the server integration's installer and its plug-in class loader. */
public class InstallerTest {

    @Test
    public void restoredRegistersServerAndRoutesReporterToIdeOutput() throws Exception {
        PrintStream stdOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            SharedClassObject.findObject(Installer.class, true).restored();
            Reporter.error("to the IDE");
        } finally {
            System.setOut(stdOut);
        }
        assertEquals("ERROR: to the IDE", out.toString().trim());
        assertTrue(Arrays.asList(ServerRegistry.getServerRegistry().getServers()).contains(IASServer.getSingleton()));

        ClassLoader loader = Installer.getIASPluginClassLoader();
        assertSame(loader, Installer.getIASPluginClassLoader());
        assertSame(Installer.class.getClassLoader(), loader.getParent());
        assertTrue(loader.loadClass("com.meltatra.ias.tools.forte.ejbmodule.ImportEjbModuleImpl").newInstance()
                   instanceof com.meltatra.ias.tools.forte.ejbmodule.ImportEjbModuleInterface);
        assertTrue(loader.loadClass("com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSP").newInstance()
                   instanceof com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSPInterface);
    }
}
