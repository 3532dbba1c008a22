package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.app.TpCmpAppServer;
import com.sun.jdo.modules.persistence.mapping.ejb.util.Util;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.src.nodes.ElementNodeFactory;
import org.openide.util.NbBundle;

/**
 *  Use to register a new sheetset, add custom data to the configuration of
 *  an IDE entity or to create a customizer dialog for the plugin.
 *
 */
public class DefaultCustomData implements DefaultConstants
{
    /**
     * Static, so setServer changes the server seen by every instance, not just this one.
     */
    private static Server serverVal=  TpCmpAppServer.getInstance();
   
    protected static ResourceBundle bundle =
	NbBundle.getBundle(DefaultCustomData.class);
    protected static ElementNodeFactory nodeFactory =
	Util.getElementNodeFactory();
    private Node.PropertySet[] cachedSets = null;
    private Map propertyMap = new HashMap();

    protected DefaultCustomData()
    {
	Reporter.info(STRING_ENTER);
    }

    /**
     * Allows plugin developer to add children nodes to the property sheet for
     * the server root node and all other nodes in the server subtree.
     *
     * <P> Default implementation always returns 0 length array.
     *
     * @return Server subtree children nodes.
     */
    public Node [] getChildren(StandardData standardData)
    {
	Reporter.info(STRING_ENTER);
	return new Node [0];
    }


    /**
     *  @return The server associated with this CustomData instance.
     */
    public Server getServer()
    {
	Reporter.info(STRING_ENTER);
	return serverVal;
    }


    /**
     *  Implement this method to return the component to be used as a
     *  customizer attached to the server node. Default implementation
     *  returns null.
     *
     */
    public Component createCustomizer(StandardData container)
    {
	Reporter.info(STRING_ENTER);
	return null;
    }

    /**
     * Tells whether the given server is the one associated with this
     * instance.
     */
    public boolean forServer(Server server)
    {
	Reporter.info(STRING_ENTER);
	return (server == getServer());
    }


    /**
     *  Default implementation creates an example property.  For the
     *  TpCMP plugin this is merely utility method, but for other
     *  components you will want to override this method to create
     *  meaningful sheet sets. An AddSampleProperty is used to add a
     *  sample property to a sheet set named from the bundle key
     *  "PropertySheetLabel".
     */
    public Sheet.Set[] createSheetSets(StandardData container)
    {
	Reporter.info(STRING_ENTER);


	Sheet.Set ps = new Sheet.Set();
	ps.setName(bundle.getString("PropertySheetLabel"));

	try {
	    // AddSampleProperty does its work in toString, not in its constructor.
	    Reporter.info(new AddSampleProperty(ps));
	}
	catch(Throwable t) {
	    Reporter.critical(new StackTrace(t));
	}

	Sheet.Set [] rval = null;
	rval = new Sheet.Set[1];
	rval[0] = ps;
	return rval;
    }


    /**
     * Indexes every property in sets by display name and assigns val to the one named dn. If two
     * properties share a display name, the later one wins. An unknown dn sets nothing. Errors from
     * setValue are logged, not thrown.
     */
    protected void findAndSet(Node.PropertySet [] sets,
			      String dn,
			      Object val)
    {
	if (sets != cachedSets) {
	    propertyMap.clear();
	    for(int i=0; i<sets.length; ++i) {
	       Node.Property [] set = sets[i].getProperties();
	       for (int j=0; j<set.length; ++j) {
		   Reporter.info(set[j].getDisplayName() + " " + set[j]);
		   propertyMap.put(set[j].getDisplayName(), set[j]);
	       }
	    }
	}

	Node.Property prop = (Node.Property)propertyMap.get(dn);

	if (null != prop) {
	    try {
		prop.setValue(val);
	    }
	    catch (Throwable t) {
		Reporter.critical(new StackTrace(t));
	    }
	}
    }

    /**
     *  Call to change the server property for this class.
     */
    public void setServer(Server server)
    {
	// Static field, so this affects all instances and later calls to forServer.
	serverVal=  server;
    }


    /**
     *  Implementation for a simple read-only sample property.
     *
     */
    protected static class SampleProperty extends Node.Property {
	private final DefaultCustomData owner;
	private String value;

	public SampleProperty(DefaultCustomData owner) {
	    super(String.class);
	    this.owner = owner;
	    value = null;
	}

	public boolean canWrite()
	{
	    return false;
	}

	public boolean canRead()
	{
	    return true;
	}

	public Object getValue() throws IllegalAccessException,
	                                InvocationTargetException
	{
	    return value;
	}

	public void setValue(Object obj) throws IllegalAccessException,
	                                        IllegalArgumentException,
		                                InvocationTargetException
	{
	    // A value that is not a String throws ClassCastException.
	    value = (String) obj;
	}
    }


     /**
     *  Creates a sample property which identifies and registers the itself
     *  with the class which created the PropertySheet.  Call this method
     *  from another class which extends DefaultCustomData, the AddSampleProperty
     *  class must be initialized with an instance of the subclass or there will
     *  be errors.
     */
    public class AddSampleProperty
    {
	Sheet.Set ps;

	/**
	 *  Set the output sheet for this instance of the SampleProperty.
	 */
	public AddSampleProperty(Sheet.Set ps)
	{
	    this.ps = ps;
	}

	/**
	 *  Generates the sample property and adds it its property sheet. The
	 *  contents of the property sheet are emitted as return value so that
	 *  the user can see what has been added.
	 *
	 *  @return A description of the added property and the property sheet.
	 */
	public String toString()
	{
	    // Bound to the enclosing instance, which is why this is an inner class.
	    SampleProperty sp = new SampleProperty(DefaultCustomData.this);

	    try {
		sp.setValue(this.getClass().toString());
		sp.setName("Sheets defining class");
	    }
	    catch (IllegalAccessException iae) {
		Reporter.error(new StackTrace(iae));
	    }
	    catch (InvocationTargetException ite) {
		Reporter.error(new StackTrace(ite));
	    }

	    ps.put(sp);
       
	    return "added " + sp + " to propertysheet " + ps;
	}
    };
}
