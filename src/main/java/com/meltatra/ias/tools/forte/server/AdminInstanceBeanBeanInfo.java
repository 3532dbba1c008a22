/*
 * Gives the property sheet five read-only properties of AdminInstanceBean. Each descriptor names
 * its getter from the property name, has a null setter, and takes its display name from the bundle
 * key LBL_admin_ followed by that name.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.common.util.StringUtils;
import com.meltatra.ias.tools.forte.editors.passwordEditor;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.openide.util.NbBundle;

/**
 * The read-only properties of an admin server; the password is shown masked.
 */
public class AdminInstanceBeanBeanInfo extends SimpleBeanInfo {
    private static final String[] NAMES = { "name", "host", "port", "user", "password" };

    public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] pd = new PropertyDescriptor[NAMES.length];
	try {
	    for (int i = 0; i < NAMES.length; i++) {
		// For example, name becomes getName and password becomes getPassword.
		String get = "get" + StringUtils.UpperCaseFirstLetter(NAMES[i]);
		pd[i] = new PropertyDescriptor(NAMES[i], AdminInstanceBean.class, get, null);
		pd[i].setDisplayName(NbBundle.getMessage(AdminInstanceBeanBeanInfo.class, "LBL_admin_" + NAMES[i]));
	    }
	} catch (IntrospectionException e) {
	    return null;
	}
	// Index 4 is password, so this line must follow the order of NAMES.
	pd[4].setPropertyEditorClass(passwordEditor.class);
	return pd;
    }
}
