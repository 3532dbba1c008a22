/*
 * Supplies the child nodes of an admin server's node: one OneServerInstanceNode per server
 * instance that the global options settings list for that admin server. Keys are loaded in the
 * constructor only while the admin server is running. refreshKeys reloads them whenever the
 * settings fire any property change, and removeNotify clears them and stops listening. remove
 * notifies instances that are the registry's default app or web server before the list is cleared.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import org.netbeans.modules.j2ee.impl.ServerOptions;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class ServerInstancesChildren extends Children.Keys implements PropertyChangeListener{

    protected List myKeys;
    protected ServerInstancesNode parentNode;

    public String bean_name;

    AdminInstanceBean admin;
/**
 *The Constructor 
 *@param adminInstance the admin server whose instances are listed
 */    
    public ServerInstancesChildren(AdminInstanceBean adminInstance){
	admin = adminInstance;
        bean_name = adminInstance.getName();
        if (adminInstance.adminRunning()) {
            myKeys = IasGlobalOptionsSettings.getSingleton().getAServerInstances( adminInstance.getName());
	    setKeys(myKeys);
        }
        else removeNotify();
        
    }
/**
 *To get the Notification
 */    
    protected void addNotify() {
        // A non-null myKeys means the keys are already loaded, as after constructing for a running
        // admin, and in that case the settings listener is not registered here.
        if ( myKeys != null) return;
        refreshKeys( bean_name);
        IasGlobalOptionsSettings.getSingleton().addPropertyChangeListener( this);
    }

/**
 *Is called when there is a removeNotification
 */
    protected void removeNotify() {
        // Nulling myKeys lets the next addNotify reload the keys and register the listener again.
        myKeys = null;
        setKeys(Collections.EMPTY_SET);
        IasGlobalOptionsSettings.getSingleton().removePropertyChangeListener( this);
    }

/**
 *To set the parent Node
 */    
    public void setParentNode(ServerInstancesNode parentNode) {
        this.parentNode = parentNode;
    }

/**
 *To create the Nodes
 */    
    protected Node[] createNodes( Object key) {
        // Whether the admin server runs is checked again for each key, so a key turned into nodes
        // after the server stopped yields null instead of a node.
        if (admin.adminRunning())
	    return new Node[] { new OneServerInstanceNode( key, bean_name) };
        else
            return null;
    }

/**
 *Which will refresh the Keys, by using the server Name
 */
    public void refreshKeys( String name){
        myKeys = IasGlobalOptionsSettings.getSingleton().getAServerInstances( name);
	setKeys( myKeys);
    }

/**
 *To get the PropertyChange Events
 */     
    public void propertyChange( PropertyChangeEvent evt){
        // Any property change, whatever its name, reloads the whole instance list for this admin
        // server.
        refreshKeys( bean_name);
    }

    public void remove(AdminInstanceBean bn){
	List bns = IasGlobalOptionsSettings.getSingleton().getAServerInstances(bn.getName());
	ServerOptions sp=new ServerOptions();
	String defAppServer=(sp.getAppDefault()).getInstanceID();
	String defWebServer=(sp.getWebDefault()).getInstanceID();
        for(int i=0;i<bns.size();i++){
	    ServerInstanceBean sb=(ServerInstanceBean)bns.get(i);
	    // An instance that is the default app or web server is told of its removal; if this step
	    // throws a NullPointerException, the matching registry default is set to null instead.
	    try{
		if(sb.getName().equals(defAppServer) || sb.getName().equals(defWebServer))
		    sb.notifyRemoval();
	    }catch(NullPointerException npe){
		if(sb.getName().equals(defAppServer))
		    ServerRegistry.getServerRegistry().setDefaultAppInstance(null);
		if(sb.getName().equals(defWebServer))
		    ServerRegistry.getServerRegistry().setDefaultWebInstance(null);
	    }
	}
	removeNotify();
    }

}
