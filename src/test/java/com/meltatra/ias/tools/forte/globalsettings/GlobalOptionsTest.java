/*
 * Checks the bean info of the global options: the order, names and descriptions of its six
 * properties, their editors and write methods, and its icons. It also checks that writing the
 * reporter level through its descriptor changes the process-wide Reporter severity.
 */
package com.meltatra.ias.tools.forte.globalsettings;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.File;

import org.junit.Test;
import org.openide.explorer.propertysheet.editors.DirectoryOnlyEditor;

/** The global options' descriptors and icons, and the reporter level they set. */
public class GlobalOptionsTest {

    @Test
    public void descriptorsIconsAndReporterLevel() throws Exception {
        BeanInfo info = new IasGlobalOptionsSettingsBeanInfo();
        PropertyDescriptor[] pd = info.getPropertyDescriptors();
        String[] names = { "IASInstallDirectory", "TempDir", "ReporterLevel", "LogInterval", "Users", "Groups" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], pd[i].getName());
            assertNotNull(pd[i].getDisplayName(), pd[i].getShortDescription());
        }
        // The install directory has no setter and uses a directory-only editor, while the
        // temporary directory is a writable File.
        assertNull(pd[0].getWriteMethod());
        assertEquals(DirectoryOnlyEditor.class, pd[0].getPropertyEditorClass());
        assertEquals(File.class, pd[1].getPropertyType());
        assertNotNull(pd[1].getWriteMethod());
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));

        PropertyEditor ed = (PropertyEditor) pd[2].getPropertyEditorClass().getDeclaredConstructor().newInstance();
        // The level editor's tags are exactly the severity names, so the text Error maps to
        // IReporterEnum.ERROR.
        assertArrayEquals(IReporterEnum.severityNames, ed.getTags());
        IasGlobalOptionsSettings s = IasGlobalOptionsSettings.getSingleton();
        int level = Reporter.getSeverityLevel();
        try {
            pd[2].getWriteMethod().invoke(s, "Error");
            assertEquals(IReporterEnum.ERROR, Reporter.getSeverityLevel());
            assertEquals("Error", s.getReporterLevel());
        } finally {
            // Reporter's level is global, so it is restored even when an assertion fails.
            Reporter.setSeverityLevel(level);
        }
    }
}
