/*
 * Models one persistence manager factory as a set of string properties plus extra name-value
 * parameters, and reports each change to registered listeners through a PropertyChangeSupport. The
 * constructor picks a unique default name against the instances already present. Every setter then
 * swaps the field and fires an event carrying the old and new value under the field's name.
 */
package com.meltatra.ias.tools.common.deploy;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Iterator;

/**
 * A persistence manager factory instance. Each setter fires a property change.
 */
public class PersistenceManager
{
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private String name;
    /**
     * All string properties except name start empty, enabled starts as "true" and the parameter
     * list as an empty array.
     */
    private String jndiName = "";
    private String factoryClassName = "";
    private String dataSourceName = "";
    private String description = "";
    private String enabled = "true";
    private NameValuePair[] extParams = new NameValuePair[0];

    /**
     * @param existing the PersistenceManagers already there; the new one gets the first name
     * "PMFactoryN" none of them has
     */
    public PersistenceManager(Collection existing)
    {
	// Tries PMFactory1, PMFactory2 and so on until one matches no existing name: with PMFactory1
	// and PMFactory3 present, n=1 is taken, so name is reset to null, and n=2 ends the loop with
	// PMFactory2. An empty collection gives PMFactory1.
	for (int n = 1; name == null; n++) {
	    name = "PMFactory" + n;
	    for (Iterator i = existing.iterator(); name != null && i.hasNext(); )
		if (name.equals(((PersistenceManager) i.next()).getName()))
		    name = null;
	}
    }

    public String getName() { return name; }
    public String getJndiName() { return jndiName; }
    public String getFactoryClassName() { return factoryClassName; }
    public String getDataSourceName() { return dataSourceName; }
    public String getDescription() { return description; }
    /** "true" or "false" */
    public String getEnabled() { return enabled; }
    /**
     * Returns the stored array itself, so edits to it bypass setExtParams and fire no event.
     */
    public NameValuePair[] getExtParams() { return extParams; }

    public void setName(String v)
    {
	// The old value is read before assignment so listeners get both; PropertyChangeSupport fires
	// nothing when old and new are equal and non-null.
	Object o = name;
	name = v;
	support.firePropertyChange("name", o, v);
    }

    public void setJndiName(String v)
    {
	Object o = jndiName;
	jndiName = v;
	support.firePropertyChange("jndiName", o, v);
    }

    public void setFactoryClassName(String v)
    {
	Object o = factoryClassName;
	factoryClassName = v;
	support.firePropertyChange("factoryClassName", o, v);
    }

    public void setDataSourceName(String v)
    {
	Object o = dataSourceName;
	dataSourceName = v;
	support.firePropertyChange("dataSourceName", o, v);
    }

    public void setDescription(String v)
    {
	Object o = description;
	description = v;
	support.firePropertyChange("description", o, v);
    }

    public void setEnabled(String v)
    {
	Object o = enabled;
	enabled = v;
	support.firePropertyChange("enabled", o, v);
    }

    public void setExtParams(NameValuePair[] v)
    {
	Object o = extParams;
	extParams = v;
	// Arrays compare by identity, so passing the same array back after editing it fires no event.
	support.firePropertyChange("extParams", o, v);
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
	support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
	support.removePropertyChangeListener(l);
    }
}
