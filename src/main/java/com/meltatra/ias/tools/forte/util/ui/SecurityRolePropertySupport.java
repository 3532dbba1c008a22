package com.meltatra.ias.tools.forte.util.ui;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.ejb.security.RoleMappingDataHolder;
import com.meltatra.ias.tools.forte.ejb.security.Utils;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;

/** Property support exposing a RoleMappingDataHolder, edited
 * through a security role editor.
 *
 */
public class SecurityRolePropertySupport
    extends org.openide.nodes.PropertySupport.ReadWrite {

    private RoleMappingDataHolder moduleItem = null;

    public SecurityRolePropertySupport(RoleMappingDataHolder _moduleItem) {
        // The property name is fixed, and the value type is RoleMappingDataHolder; the titles come
        // from the security Utils bundle.
        super("SecurityRolePropertySupport",
              RoleMappingDataHolder.class,
	      Utils.getString("TTL_SecurityRolePropertySupport"),
	      Utils.getString("DESC_SecurityRolePropertySupport"));

        // The assertion comes after super because the constructor call must come first.
        Reporter.assertIt(_moduleItem);
 
        this.moduleItem = _moduleItem;
    }

    /** Get the RoleMappingDataHolder
     * @return the RoleMappingDataHolder
     */
    public Object getValue() throws IllegalAccessException, InvocationTargetException {
        // Always returns the same holder object. Editing changes that object in place rather than
        // replacing the value.
        return moduleItem;
    }

    /** Does nothing; the value is never replaced.
     *
     */
    public void setValue(Object val)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {

    }


    /** Get the property editor for this property.
     * @return the property editor
     */
    public PropertyEditor getPropertyEditor() {
        Reporter.assertIt(moduleItem);
        // A new editor is created on each call, always bound to the same holder.
        return new SecurityRoleeditor (moduleItem);
    }

    }
