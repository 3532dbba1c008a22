/*
 * A process-wide broadcaster. changed() fires one event named changed with null values, which
 * PropertyChangeSupport always delivers, and each OneServerInstanceNode folder re-lists its
 * resources on it. Listeners run in the caller's thread before changed() returns.
 */
package com.meltatra.ias.tools.forte.server;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Tells the Runtime nodes that a server instance changed, so they list it anew. A listener may
 * throw AFRuntimeStoreException out of changed().
 */
public class PropChanger
{
    private static final PropChanger singleton = new PropChanger();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public static PropChanger getDefault()
    {
	return singleton;
    }

    public void changed()
    {
	support.firePropertyChange("changed", null, null);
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
