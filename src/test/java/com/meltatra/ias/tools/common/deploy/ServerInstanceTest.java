/*
 * Exercises server instance start, debug start, stop, restart, apply, enable, disable, undeploy
 * and resource deletion against a fresh copy of the sample install tree for one admin domain.
 * setUp makes a new copy for every test, so a file changed in one test never reaches another.
 * Messages arrive through a recording messenger that prefixes each with its kind (status, notify
 * or changed) in said. Most operations return something the test joins, so assertions run after
 * the work has finished.
 */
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

/** Server instance operations through their threads, against the admin server stand-in. */
public class ServerInstanceTest {
    /**
     * Recorded in call order, so assertions can check both order and index.
     */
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
        // admin1 is the domain, so its instance files sit under domains/admin1 in the copy.
        admin = new ServerInstanceManager(home.toFile(), "admin1");
    }

    ServerInstance instance(String name) {
        return new ServerInstance(admin, name, 60000);
    }

    @Test
    public void startDebugStopRestartAndApply() throws Exception {
        ServerInstance s1 = instance("server1"), s2 = instance("server2");
        s1.start(messenger).join();
        assertTrue(s1.getSelectedInstance().isRunning());
        s2.startDebug(messenger).join();
        // The first debug start is expected to record 9010 as the port.
        assertEquals(9010, s2.debugPort);
        // The marker shows whether the second call starts again, because a new start would
        // overwrite 1.
        s2.debugPort = 1;
        s2.startDebug(messenger).join();      // already running: no new start, the port stays
        assertEquals(1, s2.debugPort);
        s2.restart().join();
        assertTrue(s2.getSelectedInstance().isRunning());
        s2.stop(messenger).join();
        assertFalse(s2.getSelectedInstance().isRunning());
        s2.restart().join();                  // stopped: only printed
        // None of the start, stop and restart calls above is expected to send any message.
        assertEquals(Arrays.asList(), said);

        // The first apply, with no file edited, gives one status message, and removing it leaves
        // said empty again.
        s1.apply(messenger).join();
        assertEquals("status:Changes applied to server instance server1.", said.remove(0));
        // After a hand edit of the instance file, apply is expected to report the instance as
        // changed and give no status.
        IasHome.edit(home.resolve("domains/admin1/instances/server1.properties"), "debugPort", "9999");
        s1.apply(messenger).join();
        assertEquals(Arrays.asList("changed:server1"), said);
    }

    @Test
    public void enableDisableAndUndeployEachArchiveKind() throws Exception {
        ServerInstance s = instance("server1");
        Path file = home.resolve("domains/admin1/instances/server1.properties");
        // Each archive kind has its own key prefix in the instance file, and enable or disable
        // writes true or false after the =.
        String[] flags = { "application.shop.ear=", "ejbModule.cart.jar=", "webModule.store.war=" };
        // The first argument is given as a bare extension, a full file name and a padded
        // extension, and all three forms are expected to select the kind.
        s.disable(".ear", "shop.ear", messenger).join();
        s.disable("cart.jar", "cart.jar", messenger).join();
        s.disable(" .war ", "store.war", messenger).join();
        for (String f : flags)
            assertTrue(f, Files.readAllLines(file).contains(f + "false"));
        s.enable(".ear", "shop.ear", messenger).join();
        s.enable(".jar", "cart.jar", messenger).join();
        s.enable(".war", "store.war", messenger).join();
        for (String f : flags)
            assertTrue(f, Files.readAllLines(file).contains(f + "true"));
        // Each call adds one status message: indexes 0 to 2 are the disables and 3 to 5 the
        // enables.
        assertEquals("status:Disabled on server instance server1.", said.get(0));
        assertEquals("status:Enabled on server instance server1.", said.get(5));

        for (String n : new String[] { "shop.ear", "store.war", "cart.jar", "mail.rar" })
            s.undeploy(n, n, messenger).join();
        // The four undeploys add indexes 6 to 9, so 9 is the last, for mail.rar.
        assertEquals("status:Undeployed from server instance server1.", said.get(9));
        said.clear();
        // Once a module is undeployed, enabling or undeploying it again is expected to notify that
        // it is missing.
        s.enable(".war", "store.war", messenger).join();
        s.undeploy(".ear", "shop.ear", messenger).join();
        assertEquals(Arrays.asList("notify:No web module named store.war on server1",
                                   "notify:No application named shop.ear on server1"), said);
        // Matches both the ejbModule. and webModule. keys, so no module entries may remain in the
        // file.
        assertFalse(Files.readString(file).contains("Module."));
    }

    @Test
    public void deleteEachResourceKindAndReportFailures() throws Exception {
        ServerInstance s = instance("server1");
        AppServerInstance a = s.getSelectedInstance();
        s.deleteResource("OrdersPool", "Other", messenger);   // unknown type: only logged
        s.deleteJdbc("jdbc/Orders", messenger);
        s.deleteResource("OrdersPool", "CP", messenger);
        s.deleteResource("jms/Queue", "JMS", messenger);
        s.deleteResource("jdo/OrdersPM", "PMF", messenger);
        s.deleteResource("mail/Session", "Mail", messenger);
        // Each kind's resource list is expected to be empty after its delete, and the deletes are
        // expected to send no message.
        for (String kind : new String[] { "JDBC", "CP", "JMS", "PMF", "Mail" })
            assertEquals(kind, 0, a.listResources(kind).length);
        assertEquals(Arrays.asList(), said);

        // Deleting the same JDBC resource a second time is expected to notify, as is starting an
        // instance the domain lacks.
        s.deleteResource("jdbc/Orders", "JDBC", messenger);
        instance("nosuch").start(messenger).join();
        assertEquals(Arrays.asList("notify:No JDBC resource named jdbc/Orders on server1",
                                   "notify:No server instance named nosuch on admin1"), said);
    }

    @Test
    public void timerResetsCheckAlreadyDone() throws Exception {
        ServerInstance s = new ServerInstance(admin, "server1", 20);
        // The instance is expected to clear this flag on its own within the polling window below.
        s.checkAlreadyDone = true;
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as the flag clears.
        for (int i = 0; i < 200 && s.checkAlreadyDone; i++) Thread.sleep(10);
        assertFalse(s.checkAlreadyDone);
    }
}
