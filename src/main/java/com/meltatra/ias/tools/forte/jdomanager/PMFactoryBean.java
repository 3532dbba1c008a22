/*
 * Wraps PersistenceManager as a Serializable, sortable factory bean that is built against the
 * global settings' current factory instances.
 */
package com.meltatra.ias.tools.forte.jdomanager;

import com.meltatra.ias.tools.common.deploy.PersistenceManager;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class PMFactoryBean extends PersistenceManager implements Serializable, IPMFactory, java.lang.Comparable {
    
    private PropertyChangeSupport   propertySupport;
    
    public PMFactoryBean() {
        // The superclass receives the singleton's factory-instance collection.
        super(IasGlobalOptionsSettings.getSingleton().getPMFactoryInsts());
    }
    
    /** Gets the name of the pm factory instance.
     */
    public String getName() {
        return super.getName();
    }

    public int compareTo(Object obj) {
        // Orders by JNDI name, so "jdo/a" sorts before "jdo/b"; a non-PMFactoryBean argument
        // throws ClassCastException.
        return this.getJndiName().compareTo(((PMFactoryBean)obj).getJndiName());
    }
}
