/*
 * Describes IasGlobalOptionsSettings to JavaBeans introspection and the NetBeans property sheet.
 * getPropertyDescriptors builds six descriptors through the private factories, which read a
 * localized name and hint from the bundle keys "PROP_" and "HINT_" plus the property name. The
 * factories attach a directory-only editor or ReporterLevelEditor where needed. getIcon loads its
 * two images once and caches them in static fields.
 */
package com.meltatra.ias.tools.forte.globalsettings;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.openide.util.NbBundle;

/**
 * BeanInfo for IasGlobalOptionsSettings.
 */
public class IasGlobalOptionsSettingsBeanInfo extends SimpleBeanInfo {

    private static Image icon;
    private static Image icon32;
    
    /** Property Descriptors for the bean */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor iasBase = createDirPD("IASInstallDirectory"); //NOI18N
            PropertyDescriptor temp = createDirPD("TempDir"); //NOI18N
            PropertyDescriptor reporter = createReporterPD("ReporterLevel"); //NOI18N
	    PropertyDescriptor log = createStringPD("LogInterval"); //NOI18N
	    PropertyDescriptor user = createStringPD("Users"); //NOI18N
	    PropertyDescriptor group = createStringPD("Groups"); //NOI18N

            PropertyDescriptor[] desc = new PropertyDescriptor[] {
                iasBase, temp, reporter, log, user, group
            };
            return desc;
        } catch (IntrospectionException ie) {
            // Returning null lets the Introspector fall back to automatic analysis of the bean.
            if (Boolean.getBoolean("netbeans.debug.exceptions")) { // NOI18N
                ie.printStackTrace();
            }
            return null;
        }
    }
    
    public java.awt.Image getIcon(int type) {
        // Any other type, such as the 32x32 kinds, receives the icon32 image.
        if ((type == java.beans.BeanInfo.ICON_COLOR_16x16) || (type == java.beans.BeanInfo.ICON_MONO_16x16)) {
	    if (icon == null) {
		icon = loadImage("/com/meltatra/ias/tools/forte/resources/sun-cluster_16_pad.gif");
	    }
	    return icon;
	} else {
	    if (icon32 == null) {
		icon32 = loadImage("/com/meltatra/ias/tools/forte/resources/sun-cluster_16_pad32.gif");
	    }
	    return icon32;
	}
    }
    
    private PropertyDescriptor createDirPD(String rootName) throws IntrospectionException {
        PropertyDescriptor pd = createStringPD(rootName);
        // adds editor class to the PD
        pd.setPropertyEditorClass(org.openide.explorer.propertysheet.editors.DirectoryOnlyEditor.class);
        // Removing the write method leaves IASInstallDirectory read-only in the property sheet.
        if (rootName.equals("IASInstallDirectory")) {
            pd.setWriteMethod(null);
        }
        return pd;
    }
    
    private PropertyDescriptor createStringPD(String rootName) throws IntrospectionException {
        // The constructor needs getter and setter methods named after rootName on
        // IasGlobalOptionsSettings, for example getLogInterval and setLogInterval. It throws
        // IntrospectionException otherwise, which getPropertyDescriptors turns into a null result.
        PropertyDescriptor pd = new PropertyDescriptor(rootName, IasGlobalOptionsSettings.class);
        pd.setDisplayName(NbBundle.getMessage(IasGlobalOptionsSettingsBeanInfo.class, "PROP_"+rootName));
        pd.setShortDescription(NbBundle.getMessage(IasGlobalOptionsSettingsBeanInfo.class, "HINT_"+rootName));
        return pd;
    }
    
    private PropertyDescriptor createReporterPD(String rootName) throws IntrospectionException {
        PropertyDescriptor pd = new PropertyDescriptor(rootName, IasGlobalOptionsSettings.class);
        pd.setDisplayName(NbBundle.getMessage(IasGlobalOptionsSettingsBeanInfo.class, "PROP_"+rootName));
        pd.setShortDescription(NbBundle.getMessage(IasGlobalOptionsSettingsBeanInfo.class, "HINT_"+rootName));
        // This editor takes its tags from IReporterEnum.severityNames.
        pd.setPropertyEditorClass(com.meltatra.ias.tools.forte.globalsettings.ReporterLevelEditor.class);
        return pd;
    }
}
