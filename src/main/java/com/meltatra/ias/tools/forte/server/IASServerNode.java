/*
 * Builds the server's Runtime node: one ServerInstancesNode per admin server listed by
 * IasGlobalOptionsSettings, then a single PMFactoryNode. While the node is shown, the keys are
 * rebuilt on every settings event; listening starts in addNotify and stops in removeNotify.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.jdomanager.PMFactoryNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * The server's Runtime node: one ServerInstancesNode per admin server, then the PM factory
 * instances.
 */
public class IASServerNode extends AbstractNode {
    /**
     * A marker key that createNodes tells apart from the admin beans by identity.
     */
    private static final Object PM_FACTORIES = "PMFactories";

    public IASServerNode() {
	super(new AdminChildren());
	setName("IASServer");
	setDisplayName(NbBundle.getMessage(IASServerNode.class, "LBL_IASServer"));
	setIconBase("/com/meltatra/ias/tools/forte/resources/ServerInstanceIcon");
    }

    static class AdminChildren extends Children.Keys implements PropertyChangeListener {
	protected void addNotify() {
	    IasGlobalOptionsSettings.getSingleton().addPropertyChangeListener(this);
	    propertyChange(null);
	}

	protected void removeNotify() {
	    IasGlobalOptionsSettings.getSingleton().removePropertyChangeListener(this);
	    setKeys(Collections.EMPTY_SET);
	}

	public void propertyChange(PropertyChangeEvent evt) {
	    List keys = IasGlobalOptionsSettings.getSingleton().getAdminInstances();
	    // getAdminInstances returns a copy, so adding the marker leaves the cache unchanged; it
	    // goes last, so the factory node ends the list.
	    keys.add(PM_FACTORIES);
	    setKeys(keys);
	}

	protected Node[] createNodes(Object key) {
	    if (key == PM_FACTORIES)
		return new Node[] { new PMFactoryNode() };
	    return new Node[] { new ServerInstancesNode((AdminInstanceBean) key) };
	}
    }
}
