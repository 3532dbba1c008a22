package com.meltatra.ias.tools.forte.util.ui;

import javax.swing.table.AbstractTableModel;

/** Table model for JNDI name mappings that can save its data.
 */
public abstract class JNDINameMappingModel 
    extends AbstractTableModel {

    /**
     * Returns the model's data as a property value. MapPanel.getPropertyValue returns this result
     * directly.
     */
    public abstract Object saveData();
}
