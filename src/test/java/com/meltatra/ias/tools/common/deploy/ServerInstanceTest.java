package com.meltatra.ias.tools.common.deploy;

import static org.junit.Assert.*;

import com.meltatra.ias.admin.servermodel.AppServerInstance;
import com.meltatra.ias.admin.servermodel.ServerInstanceManager;
import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.common.ui.UIMessenger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** J16: server instance operations through their threads, against the admin server stand-in. */
public class ServerInstanceTest {
    final List<String> said = new ArrayList<>();
    final UIMessenger messenger = new UIMessenger() {
        public void setStatusText(String m) { said.add("status:" + m); }
        public void setNotify(String m) { said.add("notify:" + m); }
        public void ConfigXmlChanged(String s) { said.add("changed:" + s); }
    };
    Path home;
    ServerInstanceManager admin;

    @Before
    public void setUp() throws Exception {
        home = IasHome.copy();
        admin = new ServerInstanceManager(home.toFile(), "admin1");
    }

    ServerInstance instance(String name) {
        return new ServerInstance(admin, name, 60000);
    }

    static void run(Thread t) throws InterruptedException {
        t.start();
        t.join();
    }

    @Test
    public void startDebugStopRestartAndApply() throws Exception {
        ServerInstance s1 = instance("server1"), s2 = instance("server2");
        run(new StartThread(s1, messenger));
        assertTrue(s1.getSelectedInstance().isRunning());
        run(new StartDebugThread(s2, messenger));
        assertEquals(9010, s2.debugPort);
        s2.debugPort = 1;
        run(new StartDebugThread(s2, messenger));   // already running: no new start, the port stays
        assertEquals(1, s2.debugPort);
        run(new RestartThread(s2));
        assertTrue(s2.getSelectedInstance().isRunning());
        run(new StopThread(s2, messenger));
        assertFalse(s2.getSelectedInstance().isRunning());
        run(new RestartThread(s2));   // stopped: only printed
        assertEquals(Arrays.asList(), said);

        run(new ApplyThread(s1, messenger, "server1"));
        assertEquals("status:Changes applied to server instance server1.", said.remove(0));
        IasHome.edit(home.resolve("domains/admin1/instances/server1.properties"), "debugPort", "9999");
        run(new ApplyThread(s1, messenger, "server1"));
        assertEquals(Arrays.asList("changed:server1"), said);
    }

    @Test
    public void enableDisableAndUndeployEachArchiveKind() throws Exception {
        ServerInstance s = instance("server1");
        AppServerInstance a = s.getSelectedInstance();
        run(new DisableThread(s, ".ear", "shop.ear", messenger, "server1"));
        run(new DisableThread(s, "cart.jar", "cart.jar", messenger, "server1"));
        run(new DisableThread(s, " .war ", "store.war", messenger, "server1"));
        assertFalse(a.getDeployedApplication("shop.ear").isEnabled());
        assertFalse(a.getDeployedEJBModule("cart.jar").isEnabled());
        assertFalse(a.getDeployedWebModule("store.war").isEnabled());
        run(new EnableThread(s, ".ear", "shop.ear", messenger, "server1"));
        run(new EnableThread(s, ".jar", "cart.jar", messenger, "server1"));
        run(new EnableThread(s, ".war", "store.war", messenger, "server1"));
        assertTrue(a.getDeployedApplication("shop.ear").isEnabled()
                   && a.getDeployedEJBModule("cart.jar").isEnabled() && a.getDeployedWebModule("store.war").isEnabled());
        assertEquals("status:Disabled on server instance server1.", said.get(0));
        assertEquals("status:Enabled on server instance server1.", said.get(5));

        for (String n : new String[] { "shop.ear", "store.war", "cart.jar", "mail.rar" })
            run(new UndeployThread(s, n, n, messenger, "server1"));
        assertEquals("status:Undeployed from server instance server1.", said.get(9));
        said.clear();
        run(new EnableThread(s, ".war", "store.war", messenger, "server1"));
        run(new UndeployThread(s, ".ear", "shop.ear", messenger, "server1"));
        assertEquals(Arrays.asList("notify:No web module named store.war on server1",
                                   "notify:No application named shop.ear on server1"), said);
        assertFalse(Files.readString(home.resolve("domains/admin1/instances/server1.properties")).contains("Module."));
    }

    @Test
    public void deleteEachResourceKindAndReportFailures() throws Exception {
        ServerInstance s = instance("server1");
        AppServerInstance a = s.getSelectedInstance();
        s.deleteResource("OrdersPool", "Other", messenger);   // unknown type: only logged
        run(new DeleteJdbcThread(s, "jdbc/Orders", messenger, "server1"));
        s.deleteResource("OrdersPool", "CP", messenger);
        s.deleteResource("jms/Queue", "JMS", messenger);
        s.deleteResource("jdo/OrdersPM", "PMF", messenger);
        s.deleteResource("mail/Session", "Mail", messenger);
        for (String kind : new String[] { "JDBC", "CP", "JMS", "PMF", "Mail" })
            assertEquals(kind, 0, a.listResources(kind).length);
        assertEquals(Arrays.asList(), said);

        s.deleteResource("jdbc/Orders", "JDBC", messenger);
        run(new StartThread(instance("nosuch"), messenger));
        assertEquals(Arrays.asList("notify:No JDBC resource named jdbc/Orders on server1",
                                   "notify:No server instance named nosuch on admin1"), said);
    }

    @Test
    public void timerResetsCheckAlreadyDone() throws Exception {
        ServerInstance s = new ServerInstance(admin, "server1", 20);
        s.checkAlreadyDone = true;
        for (int i = 0; i < 200 && s.checkAlreadyDone; i++) Thread.sleep(10);
        assertFalse(s.checkAlreadyDone);
    }
}
