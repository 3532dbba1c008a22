package com.meltatra.ias.tools.forte.i18n;

import com.meltatra.ias.tools.forte.Installer;

import java.util.ResourceBundle;

import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
* This class is the entry point for translators to import localized jsp 
* pages.
*
*/
public class ImportLocalizedJSPAction extends NodeAction {        
    
    /**
     * Activate this action. 
     */
    protected void performAction(Node[] nodes) {   
        // Only the first node is used. enable() admits exactly one selected node.
        Node selNode = nodes[0];
        try {
            // The implementation is loaded by name through the plugin class loader and used only
            // through the interface, so this class does not link to it directly. A new instance is
            // created on every invocation.
            ImportLocalizedJSPInterface impLocJSP = 
            (ImportLocalizedJSPInterface)Installer.getIASPluginClassLoader().
            loadClass("com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSP").
            newInstance();

            impLocJSP.setNode(selNode);
            impLocJSP.setVisible(true);
        }
         catch (Exception e) { e.printStackTrace(); }
    }
    
    /**
     * Enables the action only for a single selected WEB-INF node of a
     * web module that has NLS defined.
     * @return <code>true</code> if the action should be enabled
     */
    protected boolean enable(Node[] nodes) {
        if(nodes.length != 1) return false;
        Node selNode = nodes[0];
        
        // get the DataObject associated with the node
        DataObject dob = 
            selNode.getCookie(DataObject.class);
                    
        if(dob == null) return false;
        String dobName = dob.getName();
        if(dobName == null) return false;
        
        // if selected node is not "WEB-INF", disable this action
        if(!dobName.equals("WEB-INF")) return false;	 
        
        // This also loads and instantiates the implementation on every enable check, because it is
        // the implementation that decides whether NLS is defined.
        try {
            // check if NLS is defined for the web module
            ImportLocalizedJSPInterface impLocJSP = 
            (ImportLocalizedJSPInterface)Installer.getIASPluginClassLoader().
                loadClass("com.meltatra.ias.tools.forte.i18n.ImportLocalizedJSP").
                    newInstance();
       
            return(impLocJSP.isNLSDefined(selNode));
        }
        catch (Exception e) { e.printStackTrace(); }
        
        // Any failure to load or query the implementation leaves the action disabled.
        return false;
    }
    
    /**
     * Action name.
     */
    public String getName() {
        return NbBundle.getMessage(ImportLocalizedJSPAction.class, "LBL_Action");
    }
    
    /** Name of icon resource.
     */
    protected String iconResource() {
        return null;
    }
    
    /**
     * Gets the help context.
     * @return the help context for this action
     */
    public HelpCtx getHelpCtx() {
        return new org.openide.util.HelpCtx(
            ResourceBundle.getBundle(
                "com/meltatra/ias/tools/forte/i18n/Bundle").getString("idImportLoc")
        );
    }
}
