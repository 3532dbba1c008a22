/*
 * Bean for a resource-ref element that pairs a resource reference name with a JNDI name. The
 * constructor registers both string children under the names held in the constants, and the
 * accessors read and write values by those names. dump writes each value with its attributes, and
 * dumpBeanNode wraps that output with a class-name header.
 */
package com.meltatra.ias.tools.common.dd;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class ResourceRef holds the res-ref-name and jndi-name elements.
 */
@SuppressWarnings("unchecked")
public class ResourceRef extends SunBaseBean {

    /**
     * One list shared by all instances and passed to the base constructor; this class never adds
     * to it.
     */
    static Vector comparators = new Vector();
    public static final String RES_REF_NAME = "ResRefName";
    public static final String JNDI_NAME = "JndiName";

    public ResourceRef() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * Registration must come before any setter or getter call, since those look the property up by
     * "ResRefName" or "JndiName", the same strings as the constants.
     */
    public ResourceRef(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("res-ref-name", // NOI18N
                "ResRefName", // NOI18N
                65824,
                String.class);
        createProperty("jndi-name", // NOI18N
                "JndiName", // NOI18N
                65824,
                String.class);
        initialize(options);
    }

    /**
     * Runs at the end of the constructor and does nothing, so options only matters to the
     * constructor itself.
     */
    void initialize(int options) {
    }

    /**
     * Set the value of the res-ref-name element.
     */
    public void setResRefName(String value) {
        setValue(RES_REF_NAME, value);
    }

    /**
     * Get the value of the 'ResRefName' sub-element.
     */
    public String getResRefName() {
        return (String) getValue(RES_REF_NAME);
    }

    /**
     * Set the value of the jndi-name element.
     */
    public void setJndiName(String value) {
        setValue(JNDI_NAME, value);
    }

    /**
     * Get the value of the 'JndiName' sub-element.
     */
    public String getJndiName() {
        return (String) getValue(JNDI_NAME);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;

        str.append(indent);
        str.append("ResRefName");
        str.append(indent + "\t");
        str.append("<");
        s = getResRefName();
        // A null value prints as the text null, and other values print trimmed.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(RES_REF_NAME, 0, str, indent);
        str.append(indent);
        str.append("JndiName");
        str.append(indent + "\t");
        str.append("<");
        s = getJndiName();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(JNDI_NAME, 0, str, indent);
    }

    /**
     * Because the indent begins with a newline, each label starts on its own line indented two
     * spaces, and its value follows one tab deeper. For example, the output starts with
     * "ResourceRef", a blank line, "  ResRefName", then "  \t<jdbc/x>".
     */
    public String dumpBeanNode() {
        StringBuffer str = new StringBuffer();
        str.append("ResourceRef\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
