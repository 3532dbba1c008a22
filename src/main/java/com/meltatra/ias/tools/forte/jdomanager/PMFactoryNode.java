/*
 * Shows the PM factory entries held in IasGlobalOptionsSettings as children of a Runtime folder
 * that offers an add action. The children listen to the settings only while they are shown:
 * addNotify registers and fills the keys, and removeNotify unregisters and clears them. Any
 * settings event, whatever its property, rebuilds the keys from the factory list. Each entry is
 * shown as a BeanNode of the entry itself.
 */
package com.meltatra.ias.tools.forte.jdomanager;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;

/**
 * Lists the PM factory instances in the order they were added, so a new one is the last child.
 */
public class PMFactoryNode extends AbstractNode {

    public PMFactoryNode() {
        super(new FactoryChildren());
        setName("PMFactories");
        setDisplayName(NbBundle.getMessage(PMFactoryNode.class, "LBL_PMFactories"));
    }

    public Action[] getActions(boolean context) {
        return new Action[] { SystemAction.get(AddPMFactoryAction.class) };
    }

    static class FactoryChildren extends Children.Keys implements PropertyChangeListener {
        protected void addNotify() {
            IasGlobalOptionsSettings.getSingleton().addPropertyChangeListener(this);
            // Called with null to fill the keys at once instead of waiting for the first event.
            propertyChange(null);
        }

        protected void removeNotify() {
            IasGlobalOptionsSettings.getSingleton().removePropertyChangeListener(this);
            setKeys(Collections.EMPTY_SET);
        }

        public void propertyChange(PropertyChangeEvent evt) {
            // The keys are the factory beans themselves; Children.Keys keeps the node of a key
            // that stays, so only new entries get new nodes.
            setKeys(IasGlobalOptionsSettings.getSingleton().getPMFactoryInsts());
        }

        protected Node[] createNodes(Object key) {
            try {
                return new Node[] { new BeanNode(key) };
            } catch (IntrospectionException e) {
                Reporter.error(new StackTrace(e));
                // An entry whose bean info cannot be read is reported and gets no node.
                return null;
            }
        }
    }
}
