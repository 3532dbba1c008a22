/*
 * Bean for a pm-inuse element holding the identifier and version strings of one persistence
 * manager. The constructor registers both children under the names in the constants, and the
 * getters and setters read and write them by those names. PmDescriptors holds one of these beans,
 * and its dump calls the dump here.
 */
package com.meltatra.ias.tools.common.dd.ejb;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class PmInuse holds the pm-identifier and pm-version
 * elements of the persistence manager in use.
 */
@SuppressWarnings("unchecked")
public class PmInuse extends SunBaseBean {

    /**
     * Shared by every instance and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String PM_IDENTIFIER = "PmIdentifier";
    public static final String PM_VERSION = "PmVersion";

    public PmInuse() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * Registration must precede the accessors, which look values up by PM_IDENTIFIER and
     * PM_VERSION, the same strings given here.
     */
    public PmInuse(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("pm-identifier", // NOI18N
                "PmIdentifier", // NOI18N
                65824,
                String.class);
        createProperty("pm-version", // NOI18N
                "PmVersion", // NOI18N
                65824,
                String.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the pm-identifier element.
     */
    public void setPmIdentifier(String value) {
        // Stores value as the pm-identifier text of this element.
        setValue(PM_IDENTIFIER, value);
    }

    /**
     * Get the value of the 'PmIdentifier' sub-element.
     */
    public String getPmIdentifier() {
        return (String) getValue(PM_IDENTIFIER);
    }

    /**
     * Set the value of the pm-version element.
     */
    public void setPmVersion(String value) {
        // Stores value as the pm-version text of this element.
        setValue(PM_VERSION, value);
    }

    /**
     * Get the value of the 'PmVersion' sub-element.
     */
    public String getPmVersion() {
        return (String) getValue(PM_VERSION);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;

        str.append(indent);
        str.append("PmIdentifier");
        str.append(indent + "\t");
        str.append("<");
        s = getPmIdentifier();
        // Prints null for a missing identifier and the trimmed text otherwise; pm-version below is
        // printed the same way.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(PM_IDENTIFIER, 0, str, indent);
        str.append(indent);
        str.append("PmVersion");
        str.append(indent + "\t");
        str.append("<");
        s = getPmVersion();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(PM_VERSION, 0, str, indent);
    }
}
