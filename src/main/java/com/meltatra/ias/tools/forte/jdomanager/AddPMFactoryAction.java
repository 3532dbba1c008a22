package com.meltatra.ias.tools.forte.jdomanager;

import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import org.openide.TopManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
* The functionality of this action is to add a PersistenceManager 
* factory instance, to the persistent store and insert a node in
* UI to represent this instance
*/
public class AddPMFactoryAction extends NodeAction {
    /** Creates new AddPMFactoryAction */
    public AddPMFactoryAction() {
    }
    
    // Implementations of abstract methods
    protected void performAction(Node[] nodes) {
        PMFactoryBean sb = new PMFactoryBean();
        // The selected node is expected to list the instances with the new one as its last child.
        // If it has no children, the index -1 throws.
        IasGlobalOptionsSettings.getSingleton().insertIntoPMFactoryInstance(sb);
        // show the properties of the newly added (last) child node
        TopManager.getDefault().getNodeOperation().showProperties(nodes[0].getChildren().getNodes()[nodes[0].getChildren().getNodesCount()-1]);
    }
    
    protected boolean enable(Node[] nodes) {
        // Exactly one node, because performAction reads nodes[0].
        return nodes.length == 1;
    }
    
    /**
     * Get the display name of the action. This may be presented as an item in a menu.
     * @return the name of the action
     */
    public String getName () {
        return NbBundle.getMessage(AddPMFactoryAction.class, "LBL_Action");
    }
    
    /**
     * Get the resource path of the action icon.
     * @return resource path of the icon
     */
    protected String iconResource() {
        return "/com/meltatra/ias/tools/forte/jdomanager/resources/AddPMFactoryActionIcon.gif";
    }
    
    
    /**
     * Gets the help context.
     * @return the help context for this action
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx ("S1_jdodb_prop.html");
    }
    
}
