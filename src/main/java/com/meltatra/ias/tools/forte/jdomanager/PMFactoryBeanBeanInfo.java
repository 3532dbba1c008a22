package com.meltatra.ias.tools.forte.jdomanager;

import com.meltatra.ias.tools.forte.editors.booleanEditor;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.openide.util.NbBundle;

public class PMFactoryBeanBeanInfo extends SimpleBeanInfo {
    
    /**
     * These are slots in the array built by getPdescriptor. They must stay distinct, 0 through 5,
     * within the array size.
     */
    private static final int PROPERTY_description = 0;
    private static final int PROPERTY_factoryClassName = 1;
    private static final int PROPERTY_jndiName = 2;
    private static final int PROPERTY_dataSourceName = 3;
    private static final int PROPERTY_name = 4;
    private static final int PROPERTY_enabled = 5;
    
    private static final int EVENT_propertyChangeListener = 0;
    
    /**
     * -1 tells the BeanInfo caller that there is no default.
     */
    private static final int defaultPropertyIndex = -1;// not specified
    private static final int defaultEventIndex = -1;// not specified
    
    
    /** Describes the PMFactoryBean class.
     */
    private static BeanDescriptor getBdescriptor(){
        // A null customizer class means the bean has no custom customizer.
        BeanDescriptor beanDescriptor  = new BeanDescriptor( PMFactoryBean.class, null);
        
        return beanDescriptor;
    }
    
    private static PropertyDescriptor[] getPdescriptor(){
        // The size must equal the number of PROPERTY_ constants. A slot left unfilled stays null
        // in the returned array.
        PropertyDescriptor[] properties = new PropertyDescriptor[6];
        
        
        // If one descriptor fails introspection, the exception is swallowed. Later slots then stay
        // null and the partly filled array is returned.
        try { 
            properties[ PROPERTY_description ] = new PropertyDescriptor  ( "description",PMFactoryBean.class, "getDescription", "setDescription" );
            properties[ PROPERTY_description ].setDisplayName (getLabel("LBL_Description") );
            properties[ PROPERTY_description ].setShortDescription (getLabel("DSC_Description") );
            
            properties[ PROPERTY_factoryClassName ] = new PropertyDescriptor  ( "factoryClassName",PMFactoryBean.class, "getFactoryClassName", "setFactoryClassName" );
            properties[ PROPERTY_factoryClassName ].setDisplayName (getLabel("LBL_FactoryName") );
            properties[ PROPERTY_factoryClassName ].setShortDescription (getLabel("DSC_FactoryName") );
            
            properties[ PROPERTY_jndiName ] = new PropertyDescriptor  ( "jndiName",PMFactoryBean.class, "getJndiName", "setJndiName" );
            properties[ PROPERTY_jndiName ].setDisplayName (getLabel("LBL_JndiName") );
            properties[ PROPERTY_jndiName ].setShortDescription (getLabel("DSC_JndiName") );

            properties[ PROPERTY_dataSourceName ] = new PropertyDescriptor  ( "dataSourceName",PMFactoryBean.class, "getDataSourceName", "setDataSourceName" );
            properties[ PROPERTY_dataSourceName ].setDisplayName (getLabel("LBL_DataSourceName") );
            properties[ PROPERTY_dataSourceName ].setShortDescription (getLabel("DSC_DataSourceName") );
            
            // This is hidden from the property sheet, so it gets no label or description.
            properties[ PROPERTY_name ] = new PropertyDescriptor  ( "name",PMFactoryBean.class, "getName", "setName" );
            properties[ PROPERTY_name ].setHidden (true);
                        
            properties[ PROPERTY_enabled ] = new PropertyDescriptor  ( "enabled",PMFactoryBean.class, "getEnabled", "setEnabled" );
            properties[ PROPERTY_enabled ].setDisplayName (getLabel("LBL_Enabled") );
            properties[ PROPERTY_enabled ].setShortDescription (getLabel("DSC_Enabled") );
            // Enabled is edited with the plugin's own boolean editor.
            properties[ PROPERTY_enabled ].setPropertyEditorClass (booleanEditor.class );
        } catch( IntrospectionException e) {}
        
        
        return properties;
    }
    
    private static String getLabel(String key) {
        // Keys are resolved in the Bundle of the PMFactoryBean package.
        return NbBundle.getMessage(PMFactoryBean.class, key);
    }
    
    private static EventSetDescriptor[] getEdescriptor(){
        EventSetDescriptor[] eventSets = new EventSetDescriptor[1];
        
        try {
            // This requires addPropertyChangeListener and removePropertyChangeListener on
            // PMFactoryBean or a superclass. Otherwise the slot stays null.
            eventSets[ EVENT_propertyChangeListener ] = new EventSetDescriptor ( PMFactoryBean.class, "propertyChangeListener", java.beans.PropertyChangeListener.class, new String[] {"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener" );
        } catch( IntrospectionException e) {}
        
        
        return eventSets;
    }

    private static MethodDescriptor[] getMdescriptor(){
        // An empty array declares that no methods are exposed. Returning null would ask for
        // automatic analysis instead.
        MethodDescriptor[] methods = new MethodDescriptor[0];
    return methods;
    }                                        
    
    
    /**
     * Gets the bean's <code>BeanDescriptor</code>s.
     *
     * @return BeanDescriptor describing the editable
     * properties of this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor() {
        return getBdescriptor();
    }
    
    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     *
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     * <p>
     * If a property is indexed, then its entry in the result array will
     * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
     * A client of getPropertyDescriptors can use "instanceof" to check
     * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // A new array is built on each call, so callers may modify it without affecting later
        // calls.
        return getPdescriptor();
    }
    
    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     *
     * @return  An array of EventSetDescriptors describing the kinds of
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        return getEdescriptor();
    }
    
    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     *
     * @return  An array of MethodDescriptors describing the methods
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        return getMdescriptor();
    }
    
    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by human's who are
     * customizing the bean.
     * @return  Index of default property in the PropertyDescriptor array
     * 		returned by getPropertyDescriptors.
     *
     * Returns -1 if there is no default property.
     */
    public int getDefaultPropertyIndex() {
        return defaultPropertyIndex;
    }
    
    /**
     * A bean may have a "default" event that is the event that will
     * mostly commonly be used by human's when using the bean.
     * @return Index of default event in the EventSetDescriptor array
     *		returned by getEventSetDescriptors.
     * <P>	Returns -1 if there is no default event.
     */
    public int getDefaultEventIndex() {
        return defaultEventIndex;
    }
    
}
