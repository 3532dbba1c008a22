/*
 * Stand-in for the IDE's window system: the global context whose nodes are the activated nodes
 * of the node actions (the selection of the explorer).
 */
package ide;

import java.util.Arrays;

import org.openide.nodes.Node;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class ActivatedNodes implements ContextGlobalProvider {
    private static final InstanceContent CONTENT = new InstanceContent();
    private static final Lookup CONTEXT = new AbstractLookup(CONTENT);

    public Lookup createGlobalContext() {
        return CONTEXT;
    }

    /** Makes nodes the activated nodes. */
    public static void set(Node[] nodes) {
        CONTENT.set(Arrays.asList(nodes), null);
    }
}
