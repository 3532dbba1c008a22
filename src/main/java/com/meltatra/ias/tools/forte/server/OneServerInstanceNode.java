/*
 * Builds the node of one server instance, with a folder for each resource kind and a property
 * sheet from ServerInstanceBeanBeanInfo. Each folder asks the bean's selected instance for
 * resources of its kind whenever PropChanger fires, so code that changes resources calls
 * PropChanger.changed to refresh every open folder. KINDS and DELETE_ACTIONS are parallel arrays:
 * a kind's index picks both the resource query and the action its leaf nodes offer.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.actions.DeleteRegJDBCAction;
import com.meltatra.ias.tools.forte.actions.DeleteRegJmsAction;
import com.meltatra.ias.tools.forte.actions.DeleteRegMailAction;
import com.meltatra.ias.tools.forte.actions.DeleteRegPMFAction;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;

/**
 * Explorer node of one server instance: its properties, and one folder per resource kind listing
 * that kind's resources.
 */
public class OneServerInstanceNode extends AbstractNode {
    /**
     * Each string is passed to listResources and also completes the bundle key LBL_Res_ for the
     * folder's display name.
     */
    static final String[] KINDS = { "JDBC", "CP", "JMS", "Mail", "PMF" };
    /** The delete action of each kind's resources; connection pools have none. */
    static final Class[] DELETE_ACTIONS = { DeleteRegJDBCAction.class, null, DeleteRegJmsAction.class,
                                            DeleteRegMailAction.class, DeleteRegPMFAction.class };

    /**
     * @param key the ServerInstanceBean
     * @param adminName the name of its admin server
     */
    public OneServerInstanceNode(Object key, String adminName) {
	// Children.Array lets the fixed folders be added once, here in the constructor.
	super(new Children.Array());
	ServerInstanceBean bean = (ServerInstanceBean) key;
	setName(bean.getName());
	setIconBase("/com/meltatra/ias/tools/forte/resources/ServerInstanceIcon");
	for (int i = 0; i < KINDS.length; i++) {
	    // Each folder has its own ResourceChildren holding the kind index, so all five folders
	    // listen to PropChanger separately.
	    AbstractNode folder = new AbstractNode(new ResourceChildren(bean, i));
	    folder.setName(KINDS[i]);
	    folder.setDisplayName(NbBundle.getMessage(OneServerInstanceNode.class, "LBL_Res_" + KINDS[i]));
	    getChildren().add(new Node[] { folder });
	}
	// Only the descriptor's normal properties go on the sheet; expert and hidden ones are left
	// off.
	BeanNode.Descriptor d = BeanNode.computeProperties(bean, new ServerInstanceBeanBeanInfo());
	Sheet.Set pset = Sheet.createPropertiesSet();
	pset.put(d.property);
	getSheet().put(pset);
    }

    /** The resources of one kind; listed anew when PropChanger says so. */
    static class ResourceChildren extends Children.Keys implements PropertyChangeListener {
	private final ServerInstanceBean bean;
	private final int kind;

	ResourceChildren(ServerInstanceBean bean, int kind) {
	    this.bean = bean;
	    this.kind = kind;
	}

	protected void addNotify() {
	    PropChanger.getDefault().addPropertyChangeListener(this);
	    // Filled at once so the folder is not empty until PropChanger next fires.
	    propertyChange(null);
	}

	protected void removeNotify() {
	    PropChanger.getDefault().removePropertyChangeListener(this);
	    setKeys(Collections.EMPTY_SET);
	}

	public void propertyChange(PropertyChangeEvent evt) {
	    try {
		// The keys are resource names, which createNodes casts to String.
		setKeys(bean.getSelectedInstance().listResources(KINDS[kind]));
	    } catch (AFException e) {
		Reporter.error(e.getLocalizedMessage());
		// A failed query is reported and the folder is emptied rather than left with the old list.
		setKeys(Collections.EMPTY_SET);
	    }
	}

	protected Node[] createNodes(Object key) {
	    return new Node[] { new ResourceNode((String) key, DELETE_ACTIONS[kind]) };
	}
    }

    static class ResourceNode extends AbstractNode {
	private final Class action;

	ResourceNode(String name, Class action) {
	    super(Children.LEAF);
	    this.action = action;
	    setName(name);
	}

	public Action[] getActions(boolean context) {
	    // Connection pool resources, whose action is null, offer no actions.
	    return action == null ? new Action[0] : new Action[] { SystemAction.get(action) };
	}
    }
}
