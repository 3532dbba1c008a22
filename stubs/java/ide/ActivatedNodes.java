/*
 * Stand-in for the IDE's window system: the global context whose nodes are the activated nodes
 * of the node actions (the selection of the explorer) and the ActionMap of their window.
 */
package ide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ActionMap;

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

    /** Makes nodes the activated nodes; actions is the ActionMap of their window. */
    public static void set(Node[] nodes, ActionMap actions) {
        List<Object> content = new ArrayList<>(Arrays.asList(nodes));
        content.add(actions);
        CONTENT.set(content, null);
    }
}
