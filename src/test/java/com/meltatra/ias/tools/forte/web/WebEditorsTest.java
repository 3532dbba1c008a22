/*
 * Tests the server-settings property sheets that IASWebConfigurator builds for a web module, and
 * the table and row editors behind them. Sheet properties are set through Node.Property.setValue,
 * and each change is checked in the SunWebApp descriptor and in the module's modified count.
 * Custom editor panels are driven by finding and clicking their buttons. RecordingDialogs records
 * error messages so they can be compared with bundle texts. Modules, configurators and component
 * lookup come from WebModuleTest's helpers.
 */
package com.meltatra.ias.tools.forte.web;

import static com.meltatra.ias.tools.forte.web.WebModuleTest.find;
import static org.junit.Assert.*;

import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.common.dd.ParamData;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.meltatra.ias.tools.common.dd.webapp.ManagerProperties;
import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.meltatra.ias.tools.common.dd.webapp.SessionManager;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.dd.webapp.WebPropKeyField;
import com.meltatra.ias.tools.common.dd.webapp.WebProperty;
import com.meltatra.ias.tools.common.dd.webapp.data.CookieParam;
import com.meltatra.ias.tools.common.dd.webapp.data.ExtraParam;
import com.meltatra.ias.tools.common.dd.webapp.data.HelperClassParam;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.modules.j2ee.impl.WebModuleData;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

/** The sheets of a web module's server settings, their editors and beans. */
public class WebEditorsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // Clears recorded dialogs, so lastMessage only sees messages raised by the current test.
        RecordingDialogs.reset();
    }

    static String text(String key) {
        // Looks the key up in IASWebConfigurator's bundle, so assertions compare against the same
        // text the code shows.
        return NbBundle.getMessage(IASWebConfigurator.class, key);
    }

    static WebProperty prop(String name, String value) {
        WebProperty p = new WebProperty();
        p.setAttributeValue("Name", name);
        p.setAttributeValue("Value", value);
        return p;
    }

    static LocaleCharsetMap map(String locale) {
        // The charset is always UTF-8. The locale may be null, which one test uses for a map
        // without a locale.
        LocaleCharsetMap m = new LocaleCharsetMap();
        m.setAttributeValue("Locale", locale);
        m.setAttributeValue("Charset", "UTF-8");
        return m;
    }

    static void click(Container panel, String button) {
        // Exact button text must match. If no such button exists, find returns null and doClick
        // throws.
        find(panel, JButton.class, button).doClick();
    }

    /**
     * Fails, naming the property, unless setting the value raised the module's modified count.
     * Every sheet edit must both store the value and mark the module modified.
     */
    static void edit(WebModuleData m, Node.Property p, Object value) throws Exception {
        int n = m.getModifiedCount();
        p.setValue(value);
        assertTrue(p.getName(), m.getModifiedCount() > n);
    }

    @Test
    public void everySheetEditIsStoredAndMarksTheModule() throws Exception {
        // An empty web-app with no sun-web.xml, so the configurator starts from a new descriptor.
        WebModuleData m = WebModuleTest.module(tmp.newFolder(), "<web-app/>", null);
        IASWebConfigurator c = WebModuleTest.configurator(m);
        Sheet.Set[] sets = c.createSheetSets(m);
        // Building the sheets alone must not mark the module as modified.
        assertEquals(0, m.getModifiedCount());
        // The sheet properties write into this same descriptor object, so its content shows each
        // edit.
        SunWebApp dd = c.DD;
        edit(m, sets[0].get("webProperty"), new WebProperty[] {prop("tempdir", "/var/tmp")});
        assertEquals("/var/tmp", dd.getWebProperty()[0].getAttributeValue("Value"));
        // JSP parameters are stored under jsp-config, not at the top level like webProperty above.
        edit(m, sets[0].get("JspParamPropertySupport"), new WebProperty[] {prop("keepgenerated", "true")});
        assertEquals("keepgenerated", dd.getJspConfig().getWebProperty()[0].getAttributeValue("Name"));
        edit(m, sets[0].get("ManagerParamPropertySupport"), new WebProperty[] {prop("maxSessions", "9")});
        // The manager parameter editor prints its rows as name=value.
        assertEquals("maxSessions=9", sets[0].get("ManagerParamPropertySupport").getPropertyEditor().getAsText());

        // the default locale follows the maps
        Node.Property maps = sets[1].get("localeCharsetMap"), def = sets[1].get("defaultLocal");
        // With no default locale set yet, setting the maps makes the first map's locale, en, the
        // default.
        edit(m, maps, new LocaleCharsetMap[] {map("en"), map("fr")});
        assertEquals("en", dd.getLocaleCharsetInfo().getAttributeValue("DefaultLocale"));
        edit(m, def, "fr");
        int n = m.getModifiedCount();
        // De is not among the maps (en, fr), so the edit is refused: the value stays fr and the
        // modified count does not move.
        def.setValue("de");
        assertEquals("fr", def.getValue());
        assertEquals(n, m.getModifiedCount());
        // Fr is still present (beside a new de, then beside a locale-less map), so the default is
        // kept. Only when fr disappears does the first remaining locale, it, become the default.
        // With no maps left the default is null.
        edit(m, maps, new LocaleCharsetMap[] {map("de"), map("fr")});
        assertEquals("fr", def.getValue());
        edit(m, maps, new LocaleCharsetMap[] {map(null), map("fr")});
        assertEquals("fr", def.getValue());
        edit(m, maps, new LocaleCharsetMap[] {map("it")});
        assertEquals("it", def.getValue());
        edit(m, maps, new LocaleCharsetMap[0]);
        assertNull(def.getValue());

        // This property is looked up by its bundle label text, not by a fixed name.
        Node.Property hint = sets[1].get(text("LBL_FORM_HINT_FIELD"));
        edit(m, hint, "j_encoding");
        // The hint is stored as the FormHintField attribute of ParameterEncoding inside
        // locale-charset-info.
        assertEquals("j_encoding", dd.getLocaleCharsetInfo().getAttributeValue("ParameterEncoding", "FormHintField"));
        // A blank hint is refused with the ERR_MSG_PARAM_ENCODING dialog, and the previous value
        // j_encoding stays.
        hint.setValue(" ");
        assertEquals(text("ERR_MSG_PARAM_ENCODING"), RecordingDialogs.lastMessage());
        assertEquals("j_encoding", hint.getValue());
    }

    /** Removes the first row in the property's table editor and stores the rows, as the sheet does. */
    static void removeFirstRow(Node.Property p) throws Exception {
        // The editor is given the property's current value before its panel is built, so the table
        // shows the stored rows. The edited value is then written back through the property, as
        // the sheet does.
        PropertyEditor editor = p.getPropertyEditor();
        editor.setValue(p.getValue());
        Container panel = (Container) editor.getCustomEditor();
        find(panel, JTable.class, null).setRowSelectionInterval(0, 0);
        click(panel, "Remove");
        p.setValue(editor.getValue());
    }

    @Test
    public void removingATableRowKeepsTheOtherRows() throws Exception {
        WebModuleData m = WebModuleTest.module(tmp.newFolder(), "<web-app/>", null);
        IASWebConfigurator c = WebModuleTest.configurator(m);
        Sheet.Set[] sets = c.createSheetSets(m);
        Node.Property jsp = sets[0].get("JspParamPropertySupport");
        // Three rows are set; removing row 0 must leave the other two in their order.
        jsp.setValue(new WebProperty[] {prop("keepgenerated", "true"), prop("scratchdir", "/tmp"), prop("javaEncoding", "UTF8")});
        removeFirstRow(jsp);
        assertEquals("scratchdir=/tmp, javaEncoding=UTF8", jsp.getPropertyEditor().getAsText());
        Node.Property maps = sets[1].get("localeCharsetMap");
        maps.setValue(new LocaleCharsetMap[] {map("de"), map("fr"), map("ja")});
        removeFirstRow(maps);
        // Locale maps print as locale=charset.
        assertEquals("fr=UTF-8, ja=UTF-8", maps.getPropertyEditor().getAsText());
    }

    @Test
    public void paramAndLocaleEditorsEditTheirLists() throws Exception {
        SunWebApp dd = new SunWebApp();
        dd.setWebProperty(new WebProperty[] {prop("crossContextAllowed", "true")});
        ParamPropertyEditor pe = new ParamPropertyEditor(dd, 1, false);
        List<Object> values = new ArrayList<>();
        // Records the editor's value at each change event, so the test can count how many changes
        // one click fired.
        pe.addPropertyChangeListener(e -> values.add(pe.getValue()));
        Container panel = (Container) pe.getCustomEditor();
        // Add... appends tempdir=/tmp after the existing row and fires exactly one change.
        click(panel, "Add...");
        assertEquals("crossContextAllowed=true, tempdir=/tmp", pe.getAsText());
        assertEquals(1, values.size());
        // A second Add... offers the same name again, so the editor reports ERR_DuplicateEntry.
        click(panel, "Add...");
        assertEquals(text("ERR_DuplicateEntry"), RecordingDialogs.lastMessage());
        SessionManager sm = new SessionManager();
        sm.setManagerProperties(new ManagerProperties());
        sm.getManagerProperties().setWebProperty(new WebProperty[] {prop("maxSessions", "5")});
        // Built on a SessionManager, the editor reads the web properties of its ManagerProperties.
        assertEquals("maxSessions=5", new ParamPropertyEditor(sm, 6, false).getAsText());

        // names and values come from MetaData; boolean values are not editable
        ParamEditor row = new ParamEditor(4);
        row.setValue(prop("keepgenerated", "false"));
        // Component 3 of the row editor is the value combo box. For keepgenerated it is not
        // editable, because the value is a boolean; for scratchdir it takes free text.
        JComboBox value = (JComboBox) row.getComponent(3);
        assertFalse(value.isEditable());
        row.setValue(prop("scratchdir", "/x"));
        assertTrue(value.isEditable());
        assertEquals("/x", ((WebProperty) row.getValue()).getAttributeValue("Value"));

        LocaleCharsetInfo ni = new LocaleCharsetInfo();
        ni.setLocaleCharsetMap(new LocaleCharsetMap[] {map("en")});
        CharsetMapArrayEditor ce = new CharsetMapArrayEditor(ni, false);
        assertEquals("en=UTF-8", ce.getAsText());
        panel = (Container) ce.getCustomEditor();
        click(panel, "Add...");
        // Adding a row with neither locale nor charset reports both errors in one message, joined
        // by a newline.
        assertEquals(text("ERR_MissingLocale") + "\n" + text("ERR_MissingCharset"), RecordingDialogs.lastMessage());
        find(panel, JTable.class, null).setRowSelectionInterval(0, 0);
        click(panel, "Remove");
        assertEquals("", ce.getAsText());
        // Le is built on the same ni that ce removed its row from, and it still offers en as its
        // only tag.
        LocalePropertyEditor le = new LocalePropertyEditor(ni, null);
        assertArrayEquals(new String[] {"en"}, le.getTags());
    }

    @Test
    public void httpMethodTableRefusesBlankAndDuplicates() throws Exception {
        HttpMethodArrayEditor he = new HttpMethodArrayEditor(new String[] {"GET"});
        List<PropertyChangeEvent> events = new ArrayList<>();
        he.addPropertyChangeListener(events::add);
        Container panel = (Container) he.getCustomEditor();
        // The new row would duplicate GET, so an error is shown and no property change is fired.
        click(panel, "Add...");
        assertEquals(text("ERR_DuplicateEntry"), RecordingDialogs.lastMessage());
        assertTrue(events.isEmpty());
        find(panel, JTable.class, null).setRowSelectionInterval(0, 0);
        // Editing the selected row fires CacheHTTPMethodArray, with the array still holding only
        // GET.
        click(panel, "Edit...");
        assertEquals("CacheHTTPMethodArray", events.get(0).getPropertyName());
        assertArrayEquals(new String[] {"GET"}, (String[]) events.get(0).getNewValue());
        // A blank method is invalid, and isValueValid returns one error for it.
        assertEquals(1, new HttpMethodArrayEditor.ParamModel(he, new String[0]).isValueValid(" ", -1).size());

        KeyFieldEditor ke = new KeyFieldEditor();
        WebPropKeyField f = new WebPropKeyField();
        f.setName(" id ");
        // The key field's name comes back trimmed to "id", and the scope, never set here, comes
        // back as the first CACHE_KEY_SCOPE entry.
        ke.setValue(f);
        f = (WebPropKeyField) ke.getValue();
        assertEquals("id " + MetaData.CACHE_KEY_SCOPE[0], f.getName() + " " + f.getScope());
    }

    @Test
    public void descriptorBeansKeepValuesAndDumpThem() throws Exception {
        WebProperty p = prop("n", "v");
        p.setDescription(" text ");
        // The dump is the class name and a blank line, then each property name indented by two
        // spaces with its value in angle brackets below it on a tab-indented line. The description
        // " text " appears trimmed, and Name and Value are not in the dump.
        assertEquals("WebProperty\n\n  Description\n  \t<text>\n", p.dumpBeanNode());
        // The three ParamData classes share these method names, so one reflective loop covers them
        // all.
        for (Class<?> c : new Class<?>[] {CookieParam.class, ExtraParam.class, HelperClassParam.class}) {
            ParamData d = (ParamData) c.getDeclaredConstructor().newInstance();
            c.getMethod("setParamName", String.class).invoke(d, "secure");
            c.getMethod("setParamValues", String[].class).invoke(d, (Object) new String[] {"a", " b "});
            c.getMethod("setDefaultValue", String.class).invoke(d, "a");
            // The indexed getter returns " b " with its spaces, while the dump below shows it
            // trimmed as <b>. Unset ParamType and HelpID dump as <null>.
            assertEquals(" b ", c.getMethod("getParamValues", int.class).invoke(d, 1));
            assertEquals(c.getSimpleName() + "\n\n  ParamName\n  \t<secure>\n\n  ParamType\n  \t<null>\n"
                + "\n  ParamValues[2]\n  \t#0:\n  \t<a>\n\n  \t#1:\n  \t<b>\n"
                + "\n  DefaultValue\n  \t<a>\n\n  HelpID\n  \t<null>\n", d.dumpBeanNode());
        }
    }
}
