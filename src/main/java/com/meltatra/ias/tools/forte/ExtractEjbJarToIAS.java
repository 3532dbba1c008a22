/*
 * Provides an always-enabled node action. Its no-argument performAction casts the first activated
 * node's data object to an EJB jar loader object, then hands it to an import implementation that
 * is loaded by name through the plugin class loader. The node-array variant does nothing.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.forte.ejbmodule.ImportEjbModuleInterface;
import com.sun.forte4j.j2ee.ejbmodule.importejbjar.EJBJarLoaderDataObject;

import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

/**
 *  Implements an extract to disk function for ejb jars.
 *
 *  @see ImportEjbModuleInterface
 *  @see #performAction()
 */
public class ExtractEjbJarToIAS extends NodeAction
{
    public String getName()
    {
	return NbBundle.getMessage(ExtractEjbJarToIAS.class, "LBL_ImportEjbJar");
    }

    protected void performAction(Node [] nodes)
    {
       /*
	* silence warning.
	*/
    }

    /**
     *  Extracts the ejbjarfile to disk.
     *
     */
    public void performAction()
    {
	Node [] aNodes = getActivatedNodes();
	// With no activated nodes nothing happens, and when several nodes are selected only the first
	// is used.
	if (aNodes.length > 0) {
	    EJBJarLoaderDataObject moduleObject = (EJBJarLoaderDataObject)
	        aNodes[0].getCookie(DataObject.class);
	
	    // Failures while loading, creating or running the import implementation are printed, not
	    // rethrown.
	    try {
		ImportEjbModuleInterface importEjbModuleInterface=(ImportEjbModuleInterface)
		   Installer.getIASPluginClassLoader().loadClass(
		   "com.meltatra.ias.tools.forte.ejbmodule.ImportEjbModuleImpl").newInstance();
		importEjbModuleInterface.performAction(moduleObject);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }
    
    public HelpCtx getHelpCtx()
    {
        return null;
    }

    protected boolean enable(Node[] node)
    {
	return true;
    }

}
