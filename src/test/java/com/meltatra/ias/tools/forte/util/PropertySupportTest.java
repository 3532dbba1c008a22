/*
 * Exercises the property supports over a plain bean: how each reads and writes its bean property,
 * and how it takes its display name and description from the bundle. It also checks how each
 * rejects bad input, either with a recorded dialog or with an IllegalArgumentException from its
 * editor. Dialogs go to RecordingDialogs, which reset() clears before each test.
 */
package com.meltatra.ias.tools.forte.util;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.forte.web.OneOfNPropertySupport;

import java.beans.PropertyEditor;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.junit.Before;
import org.junit.Test;

/** The property supports the sheets are built from. */
public class PropertySupportTest {

    /**
     * Keys use TTL_ for display names and DESC_ for descriptions. ERRMSG_ and TTL_ERRMSG_ give the
     * range error's message and title. DESC_Name is blank.
     */
    static final ResourceBundle BUNDLE = new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {
                {"TTL_Port", "Port"}, {"DESC_Port", "The port"},
                {"ERRMSG_port", "Out of range"}, {"TTL_ERRMSG_port", "Bad port"},
                {"TTL_Name", "Name"}, {"DESC_Name", ""},
                {"TTL_Flag", "Flag"}, {"DESC_Flag", "A flag"},
                {"TTL_Choice", "Choice"}, {"DESC_Choice", "A choice"},
                {"LBL_name", "Name label"}, {"DESC_name", "Name description"},
            };
        }
    };

    /**
     * Its getValues gives the choices a, b and c that EnumPropertySupport indexes. port starts at
     * 80, choice at b, and name and flag at null.
     */
    public static class Bean implements AnEnumeration {
        int port = 80;
        String name;
        Boolean flag;
        String choice = "b";

        public int getPort() { return port; }
        public void setPort(int p) { port = p; }
        public String getName() { return name; }
        public void setName(String n) { name = n; }
        public Boolean getFlag() { return flag; }
        public void setFlag(Boolean f) { flag = f; }
        public String getChoice() { return choice; }
        public void setChoice(String c) { choice = c; }
        public String[] getValues() { return new String[] {"a", "b", "c"}; }
    }

    @Before
    public void reset() {
        RecordingDialogs.reset();
    }

    @Test
    public void intRangeRejectsWithDialogEveryOtherTime() throws Exception {
        Bean bean = new Bean();
        // Accepts 1 to 100, so 42 is written. 0, 101 and 500 leave the port at 42 and give only
        // two dialogs for the three rejections.
        IntPropertySupport prop = new IntPropertySupport(bean, BUNDLE, "port", 1, 100);
        assertEquals("Port", prop.getDisplayName());
        assertEquals("The port", prop.getShortDescription());
        prop.setValue(Integer.valueOf(42));
        assertEquals(42, bean.port);
        prop.setValue(Integer.valueOf(0));
        prop.setValue(Integer.valueOf(101));
        prop.setValue(Integer.valueOf(500));
        assertEquals(42, bean.port);
        assertEquals(2, RecordingDialogs.NOTIFIED.size());
        assertEquals("Out of range", RecordingDialogs.lastMessage());
        assertEquals("Bad port", RecordingDialogs.NOTIFIED.get(0).getTitle());
    }

    @Test
    public void stringPlaceholderValidationAndSkippedWords() throws Exception {
        Bean bean = new Bean();
        StringPropertySupport prop = new StringPropertySupport(bean, BUNDLE, "name");
        // A null name reads as the placeholder Unconfigured.
        assertEquals("Unconfigured", prop.getValue());
        // Writing the words null or Unconfigured does not store them, so the name stays null.
        prop.setValue("null");
        prop.setValue("Unconfigured");
        assertNull(bean.name);
        prop.setValue("shop");
        assertEquals("shop", prop.getValue());
        // Blank text is refused with one Input Error dialog, and the previous name is kept.
        prop.setValue("  ");
        assertEquals("shop", bean.name);
        assertEquals(1, RecordingDialogs.NOTIFIED.size());
        assertEquals("Input Error", RecordingDialogs.NOTIFIED.get(0).getTitle());
    }

    @Test
    public void booleanStates() throws Exception {
        Bean bean = new Bean();
        // The two-state editor offers two tags and refuses empty text. The three-state one adds a
        // third state, to which empty text maps as null.
        PropertyEditor two = new TwoStateBooleanPropertySupport(bean, BUNDLE, "flag").getPropertyEditor();
        assertEquals(2, two.getTags().length);
        two.setAsText("true");
        assertEquals(Boolean.TRUE, two.getValue());
        try {
            two.setAsText("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ThreeStateBooleanPropertySupport three = new ThreeStateBooleanPropertySupport(bean, BUNDLE, "flag");
        PropertyEditor ed = three.getPropertyEditor();
        assertEquals(3, ed.getTags().length);
        ed.setAsText("");
        assertNull(ed.getValue());
        three.setValue(Boolean.FALSE);
        assertEquals(Boolean.FALSE, bean.flag);
    }

    @Test
    public void enumAndOneOfN() throws Exception {
        Bean bean = new Bean();
        EnumPropertySupport en = new EnumPropertySupport(bean, BUNDLE, "choice", null);
        // The value is the index of the bean's string in getValues: b is 1, setting 2 writes c,
        // and a string not in the list reads as 0.
        assertEquals(Integer.valueOf(1), en.getValue());
        en.setValue(Integer.valueOf(2));
        assertEquals("c", bean.choice);
        bean.choice = "unknown";
        assertEquals(Integer.valueOf(0), en.getValue());
        PropertyEditor ed = en.getPropertyEditor();
        ed.setAsText("b");
        assertEquals(Integer.valueOf(1), ed.getValue());

        // Unlike the enum support, this one stores the chosen string itself, and its editor's tags
        // are the given choices; empty text is refused.
        OneOfNPropertySupport one = new OneOfNPropertySupport(bean, BUNDLE, "name", new String[] {"x", "y"});
        one.setValue("y");
        assertEquals("y", bean.name);
        assertEquals("y", one.getValue());
        PropertyEditor oneEd = one.getPropertyEditor();
        assertArrayEquals(new String[] {"x", "y"}, oneEd.getTags());
        try {
            oneEd.setAsText("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void setNamesKeepsDescriptionWhenBlank() throws Exception {
        StringPropertySupport prop = new StringPropertySupport(new Bean(), BUNDLE, "name");
        assertEquals("name", prop.getName());
        assertEquals("Name", prop.getDisplayName());
        prop.setShortDescription("kept");
        // setNames leaves a description set by hand in place. The display name came from TTL_Name
        // when the support was built.
        PropertySupportUtils.setNames(prop, BUNDLE, "name");
        assertEquals("kept", prop.getShortDescription());
    }
}
