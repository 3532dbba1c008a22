package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class WebProperty holds a single 'description'
 * element.
 */
@SuppressWarnings("unchecked")
public class WebProperty extends SunBaseBean {

    /**
     * Shared by every WebProperty instance: addComparator and removeComparator change it for all
     * beans of this class, not for one.
     */
    static Vector comparators = new Vector();
    public static final String DESCRIPTION = "Description";

    public WebProperty() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public WebProperty(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // The second argument must equal DESCRIPTION, since setDescription and getDescription look
        // the value up by that name.
        createProperty("description", // NOI18N
                "Description", // NOI18N
                65808,
                String.class);
        // Runs after createProperty so the property exists first; initialize is empty here, so
        // options has no further effect.
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the description element - this method creates the actual
     * sub-element.
     *
     * @param value the value of the description element
     */
    public void setDescription(String value) {
        setValue(DESCRIPTION, value);
    }

    /**
     * Get the value of the 'Description' sub-element.
     *
     * @return value of 'Description' element
     */
    public String getDescription() {
        return (String) getValue(DESCRIPTION);
    }

    /**
     * No properties are checked.
     *
     * @return always true
     */
    public boolean verify() {
        return true;
    }

    /**
     * Method to add a BeanComparator to the class.
     */
    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    /**
     * Method to remove BeanComparator.
     */
    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;

        str.append(indent);
        str.append("Description");
        str.append(indent + "\t");

        str.append("<");
        s = getDescription();
        // A missing value prints as the word null; other values are trimmed, so surrounding spaces
        // do not show.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
    }

    public String dumpBeanNode() {
        StringBuffer str = new StringBuffer();
        str.append("WebProperty\n");
        // The indent starts with a newline, so each field gets its own line: a description "text"
        // yields "WebProperty\n\n  Description\n  \t<text>\n" before any attribute output.
        this.dump(str, "\n  ");
        return str.toString();
    }
}
