/*
 * Covers DefaultCustomData: its read-only sample sheet, findAndSet locating a property by name,
 * and forServer matching its server. Also covers LinkedPropertyManager, which forwards one named
 * property change from a registered source to the setter of one joined target. Source fires
 * changes through PropertyChangeSupport, Target exposes a string "value" property, and NoServer is
 * a Server whose supports and node are all null.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.forte.app.TpCmpAppServer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.junit.Test;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/** The default custom data's sample sheet and server, and linked properties. */
public class DefaultDataTest {

    @Test
    public void sampleSheetAndFindAndSet() throws Exception {
        new TpCmpInstaller();   // the module start sets the level that lets the sample be added
        DefaultCustomData data = new DefaultCustomData() {};
        // A null module is accepted when building the sample sheet.
        Sheet.Set[] sets = data.createSheetSets(null);
        assertEquals(1, sets.length);
        assertEquals("Server Settings", sets[0].getName());
        Node.Property sample = sets[0].getProperties()[0];
        assertEquals("Sheets defining class", sample.getName());
        // The property is read-only to callers, yet findAndSet below still changes its value.
        assertFalse(sample.canWrite());
        assertTrue(((String) sample.getValue()).contains("AddSampleProperty"));

        data.findAndSet(sets, "Sheets defining class", "changed");
        assertEquals("changed", sample.getValue());
        // An unknown property name is ignored without error.
        data.findAndSet(sets, "no such property", "ignored");
        assertEquals("changed", sample.getValue());
        // A value of the wrong type is not stored; the string stays "changed".
        data.findAndSet(sets, "Sheets defining class", Integer.valueOf(1));
        assertEquals("changed", sample.getValue());

        // Until setServer is called, the default data belongs to TpCmpAppServer.
        assertTrue(data.forServer(TpCmpAppServer.getInstance()));
        Server other = new DefaultDataTest.NoServer();
        data.setServer(other);
        try {
            assertFalse(data.forServer(TpCmpAppServer.getInstance()));
            // A new instance also matches the other server, so the server is shared by all
            // instances. The finally block restores it for other tests.
            assertTrue(new DefaultCustomData() {}.forServer(other));
        } finally {
            data.setServer(TpCmpAppServer.getInstance());
        }
    }

    @Test
    public void sourceChangeSetsTargetAndRejoinReplaces() {
        Source src = new Source();
        Target first = new Target();
        Target second = new Target();
        LinkedPropertyManager manager = new LinkedPropertyManager("schema");
        manager.addNewSource("ejb", src);
        // "value" names Target's property, read and written through getValue and setValue.
        manager.joinWithSource("ejb", first, "value");
        src.fire("schema", "orders");
        // Only changes to the manager's "schema" property reach the target; "other" is ignored.
        src.fire("other", "ignored");
        assertEquals("orders", first.value);

        // Joining a second target to the same source replaces the first, which keeps "orders".
        manager.joinWithSource("ejb", second, "value");
        src.fire("schema", "items");
        assertEquals("orders", first.value);
        assertEquals("items", second.value);
        manager.joinWithSource("unknown", first, "value");   // no such source: the links stay
        src.fire("schema", "parts");
        assertEquals("orders", first.value);
        assertEquals("parts", second.value);
    }

    public static class Target {
        String value;

        public String getValue() {
            return value;
        }

        public void setValue(String v) {
            value = v;
        }
    }

    static class Source implements StandardData {
        final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

        void fire(String name, Object value) {
            // The old value is always null, so PropertyChangeSupport fires for every non-null new
            // value, even a repeated one.
            pcs.firePropertyChange(name, null, value);
        }

        public void addPropertyChangeListener(PropertyChangeListener l) {
            pcs.addPropertyChangeListener(l);
        }

        public void removePropertyChangeListener(PropertyChangeListener l) {
            pcs.removePropertyChangeListener(l);
        }

        /**
         * The source has no custom data for any server.
         */
        public CustomDataRoot getCustomData(Server server) {
            return null;
        }
    }

    static class NoServer implements Server {
        public org.netbeans.modules.j2ee.server.web.WebConfigSupport getWebConfigSupport() {
            return null;
        }

        public org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport getEjbModuleConfigSupport() {
            return null;
        }

        public Node getServerNode() {
            return null;
        }
    }
}
