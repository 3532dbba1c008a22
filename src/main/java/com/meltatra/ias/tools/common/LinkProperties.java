/*
 * Copies one named property from a PropertyChangeEvent into a bean property of another object. An
 * instance is registered as a listener on the source. Each event whose name equals srcName leads
 * to a reflective call of the setter for destName on target, with the event's new value.
 */
package com.meltatra.ias.tools.common;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

/**
 * Listens to a source and copies each new value of its property srcName into the property
 * destName of target, through target's bean setter.
 */
public class LinkProperties implements PropertyChangeListener
{
    private Object target;
    private String srcName;
    private String destName;

    public LinkProperties(Object target, String srcName, String destName)
    {
	this.target = target;
	this.srcName = srcName;
	this.destName = destName;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
	// Events for any other property are ignored, and so are events with a null property name,
	// since equals fails on null.
	if (!srcName.equals(evt.getPropertyName()))
	    return;
	try {
	    // The descriptor is looked up again on every matching event. If target's class lacks a
	    // usable getter and setter pair for destName, the failure only appears here, and it goes
	    // to Reporter instead of to the event source.
	    PropertyDescriptor pd = new PropertyDescriptor(destName, target.getClass());
	    pd.getWriteMethod().invoke(target, new Object[] {evt.getNewValue()});
	} catch (Exception e) {
	    Reporter.error(new StackTrace(e));
	}
    }
}
