package com.meltatra.ias.tools.forte.util.ui;

import com.meltatra.ias.tools.common.ui.GenericTable;

import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;

/** This hybrid class couples together a GenericTable with the interface
 * needed to be a custom property editor.
 */
public abstract class FFJGenericTable
    extends GenericTable
    implements  EnhancedCustomPropertyEditor {

}
