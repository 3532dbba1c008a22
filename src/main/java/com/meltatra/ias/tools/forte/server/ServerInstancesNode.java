/*
 * Shows one admin server instance as an explorer node whose children come from
 * ServerInstancesChildren and whose property sheet is computed from the AdminInstanceBean. The
 * constructor registers the node as a listener on the global options singleton. Every change event
 * there makes the children reload their keys for the bean's name. Deleting the node removes that
 * registration and drops the bean from the children and from the global options, so destroy has to
 * run for the listener to go away.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.forte.actions.AddInstanceAction;
import com.meltatra.ias.tools.forte.actions.SIRefreshAction;
import com.meltatra.ias.tools.forte.actions.ShowAdminToolAction;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.util.HelpMenuItemAction;

import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import org.netbeans.modules.j2ee.server.ServerInstance;
import org.openide.actions.DeleteAction;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.actions.SystemAction;

public class ServerInstancesNode extends AbstractNode implements PropertyChangeListener,
						      Node.Cookie{
    public static String type = "LOCAL";
    
    /**
     * Bean this node represents; propertyChange uses its name and destroy removes it by identity.
     */
    AdminInstanceBean admin = null;
    protected transient ServerInstance defaultsi = null;
	
    /**
     * The parent node is handed to the children before their keys are first loaded from the bean's
     * name. If reading the bean info fails, the error is printed and the node is still created,
     * just without the bean's properties.
     */
    public ServerInstancesNode(final AdminInstanceBean ad) {
	super(new ServerInstancesChildren(ad));
	admin = ad;
	setIconBase("/com/meltatra/ias/tools/forte/resources/" + "ServerInstanceIcon");
	setName(ad.getName());
	setShortDescription(NbBundle.getMessage(ServerInstancesNode.class, "HINT_node")); //NOI18N
	IasGlobalOptionsSettings.getSingleton().addPropertyChangeListener(this);
	getServerInstancesChildren().setParentNode(this);
	getServerInstancesChildren().refreshKeys(ad.getName());
        try {
            createProperties(ad, Utilities.getBeanInfo(AdminInstanceBean.class));
        }catch(Exception e) {
            e.printStackTrace();
        }
	updateDisplayName(ad.getName());
    }
	
    public AdminInstanceBean getAdminInstanceBean() {return admin;}
    public void updateDisplayName(String name) {
	setDisplayName(name);
    }
	
    /**
     * The default action opens the properties through the nested action, which is enabled only for
     * a single node.
     */
    public SystemAction getDefaultAction(){
	return SystemAction.get(PropertiesAction.class);
    }
    /**
     * Requests for ServerInstancesNode or a subclass of it are answered with this node; every
     * other cookie class is passed on to AbstractNode.
     */
    public Node.Cookie getCookie(Class cls){
	if(ServerInstancesNode.class.isAssignableFrom(cls)) return this;
	return super.getCookie(cls);
    }
	
    /**
     * The null entry becomes a menu separator between the instance actions and the delete,
     * properties and help actions.
     */
    protected SystemAction[] createActions() {
	return new SystemAction[] {
	    SystemAction.get(AddInstanceAction.class),
	    SystemAction.get(SIRefreshAction.class),
	    SystemAction.get(ShowAdminToolAction.class),
	    null,
	    SystemAction.get(DeleteAction.class),
	    SystemAction.get(PropertiesAction.class),
	    SystemAction.get(HelpMenuItemAction.class)
	};
    }
	
	
    public HelpCtx getHelpCtx(){
	return new HelpCtx("S1_server.html");
    }
	
	
    public boolean canDestroy(){
	return true;
    }

    /**
     * The node is destroyed first and stops listening to the global settings, then the bean is
     * removed from the children and from the global settings.
     */
    public void destroy() throws IOException{
	super.destroy();
	IasGlobalOptionsSettings.getSingleton().removePropertyChangeListener(this);
	getServerInstancesChildren().remove(admin);
	IasGlobalOptionsSettings.getSingleton().removeAdminInstance(admin);
    }
	
	
    public ServerInstancesChildren getServerInstancesChildren(){
	return (ServerInstancesChildren)getChildren();
    }
	
	
    /**
     * Any property change of the global options, whatever its name, rebuilds the child keys for
     * this bean.
     */
    public void propertyChange(PropertyChangeEvent event){
	getServerInstancesChildren().refreshKeys(admin.getName());
    }
	
	
    /**
     * Enabled only when exactly one node is selected.
     */
    static class PropertiesAction extends org.openide.actions.PropertiesAction {
		
	protected boolean enable(Node[] nodes) {
	    if (nodes.length == 1) {
		return true;
	    } else return false;
	}
    }
	
	
    /**
     * Makes sure the sheet has a properties set even before createProperties puts in the computed
     * one.
     */
    protected Sheet createSheet() {
	Sheet sheet = super.createSheet();
	Sheet.Set props = sheet.get(Sheet.PROPERTIES);
	if (props == null) {
	    props = Sheet.createPropertiesSet();
	    sheet.put(props);
	}
	return sheet;
    }
    /**
     * Computes the properties from the bean info and puts them into a fresh properties set.
     * Sheet.put replaces a set with the same name, so the empty default set made in createSheet is
     * overwritten. The helpID value links the sheet to its help page.
     */
    protected void createProperties(Object bean, BeanInfo info) {
	BeanNode.Descriptor d = BeanNode.computeProperties(bean, info);
	Sheet sets = getSheet();
	Sheet.Set pset = Sheet.createPropertiesSet();
	pset.put(d.property);
	pset.setValue("helpID", "S1_server_prop.html");
	sets.put(pset);
    }

}
