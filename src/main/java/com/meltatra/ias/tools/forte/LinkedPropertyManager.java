package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.LinkProperties;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.netbeans.modules.j2ee.server.datamodel.StandardData;

/**
 *  Used to keep a link between two different linked properties.
 *
 */
public class LinkedPropertyManager
{
    /**
     *  Hash of objects we watch
     */
    private HashMap objects=null;

    /**
     *  Used to save last listener used.
     */
    private HashMap oldListeners=null;

    /**
     *  Saves standardnode name for source property.
     */
    private String srcName=null;

    /**
     *  Constructs a new manager, assocciated with a propertyName.
     *
     *  @param srcProperty The source property name.
     */
    public LinkedPropertyManager(String srcProperty)
    {
        srcName=srcProperty;
        objects=new HashMap();
        oldListeners=new HashMap();
    }

    /**
     * Holds an add and a remove method.
     */
    class MethodHolder{
        Method addMethod=null;
        Method remMethod=null;
    }

    /**
     *  Adds a new source object.
     *
     *  @param key The key to the object in the hash table.
     *
     *  @param src The source object.
     */
    public void addNewSource(String key,StandardData src)
    {
        Reporter.info(key + " maps to " + src + " (hashCode == " + src.hashCode() + ")");
        objects.put(key,src);
    }

    /**
     *  Joins an added source with a target object.
     *
     *  @param key    The key to the object in the hash map.
     *
     *  @param target The target object.
     *
     *  @param destName The name of the target property.
     */
    public void joinWithSource(String key,Object target,
                               String destName)
    {
        StandardData source=(StandardData)objects.get(key);

        if(null!=source){
            // Listeners are keyed by the source object, so a source forwards to only one target at
            // a time. Joining again replaces the earlier link.
            PropertyChangeListener old=(PropertyChangeListener)oldListeners.get(source);

            try
            {
                if (null!=old)
                {
                    // The old listener is removed before the new one is added, so one change is
                    // never forwarded twice.
                    source.removePropertyChangeListener(old);
                }
                
                PropertyChangeListener newListener=new LinkProperties(target,srcName,destName);
                Reporter.info(source.hashCode()  + " linked to " + target.hashCode());
                source.addPropertyChangeListener
		    (newListener);
                oldListeners.put(source,newListener);
            }
            catch(Throwable t){
                // Errors are logged and the previous listener stays removed.
                Reporter.critical("failed to connect");
                Reporter.info(new StackTrace(t));
            }
        }
    }
};
