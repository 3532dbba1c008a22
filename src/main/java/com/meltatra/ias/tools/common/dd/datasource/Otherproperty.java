/*
 * Bean for an other-property element, whose only registered child is a description string. Its
 * name and value attributes are not declared here; PmfResource declares them against its
 * Otherproperty property.
 */
package com.meltatra.ias.tools.common.dd.datasource;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class Otherproperty holds a single 'description'
 * element; its own attributes are name and value.
 */
@SuppressWarnings("unchecked")
public class Otherproperty extends SunBaseBean {

    /**
     * Shared by every instance and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String DESCRIPTION = "Description";

    public Otherproperty() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * Registers description under "Description", the same string that setDescription and
     * getDescription pass to the base.
     */
    public Otherproperty(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("description", // NOI18N
                "Description", // NOI18N
                65808,
                String.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the description element.
     */
    public void setDescription(String value) {
        setValue(DESCRIPTION, value);
    }

    /**
     * Get the value of the 'Description' sub-element.
     */
    public String getDescription() {
        return (String) getValue(DESCRIPTION);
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
        // A null description prints as null, and any other value prints trimmed.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        // Prints the attributes of description entry 0, the only entry this single property has.
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
    }
}
