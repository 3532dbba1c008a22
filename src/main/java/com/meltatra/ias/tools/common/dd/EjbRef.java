/*
 * Bean for an ejb-ref element that pairs a reference name with a JNDI name. The constructor
 * registers the two string children with the schema2beans base under the property names held in
 * the constants. The getters and setters then read and write the values by those same names, and
 * dump renders both values for debugging.
 */
package com.meltatra.ias.tools.common.dd;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class EjbRef holds the ejb-ref-name and jndi-name elements.
 */
@SuppressWarnings("unchecked")
public class EjbRef extends SunBaseBean {

    /**
     * One list shared by every instance and handed to the base constructor; nothing in this class
     * adds to it.
     */
    static Vector comparators = new Vector();
    public static final String EJB_REF_NAME = "EjbRefName";
    public static final String JNDI_NAME = "JndiName";

    public EjbRef() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * Both properties must be registered here before any accessor runs, because the accessors look
     * values up by the second argument, which the constants repeat exactly.
     */
    public EjbRef(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("ejb-ref-name", // NOI18N
                "EjbRefName", // NOI18N
                65824,
                String.class);
        createProperty("jndi-name", // NOI18N
                "JndiName", // NOI18N
                65824,
                String.class);
        initialize(options);
    }

    /**
     * Called last by the constructor. It is empty, so the options value has no further effect in
     * this class.
     */
    void initialize(int options) {
    }

    /**
     * Set the value of the ejb-ref-name element.
     */
    public void setEjbRefName(String value) {
        setValue(EJB_REF_NAME, value);
    }

    /**
     * Get the value of the 'EjbRefName' sub-element.
     */
    public String getEjbRefName() {
        return (String) getValue(EJB_REF_NAME);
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
        str.append("EjbRefName");
        str.append(indent + "\t");
        str.append("<");
        s = getEjbRefName();
        // A missing value prints as the word null. A present value is trimmed, so whitespace
        // around the element text does not appear in the dump.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(EJB_REF_NAME, 0, str, indent);
        str.append(indent);
        str.append("JndiName");
        str.append(indent + "\t");
        str.append("<");
        s = getJndiName();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(JNDI_NAME, 0, str, indent);
    }
}
