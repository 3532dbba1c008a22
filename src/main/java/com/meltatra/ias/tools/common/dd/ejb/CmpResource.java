/*
 * Bean for a cmp-resource element holding a single jndi-name string. The constructor registers
 * that child under the property name in JNDI_NAME. getJndiName reads the value back, and dump
 * prints it for debugging. No setter is declared, so a value only appears through the base bean's
 * own mechanisms.
 */
package com.meltatra.ias.tools.common.dd.ejb;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class CmpResource holds a single 'jndi-name'
 * element.
 */
@SuppressWarnings("unchecked")
public class CmpResource extends SunBaseBean {

    /**
     * Shared by every instance and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String JNDI_NAME = "JndiName";

    public CmpResource() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * The registered name "JndiName" must match JNDI_NAME, because getJndiName looks the value up
     * by that constant.
     */
    public CmpResource(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("jndi-name", // NOI18N
                "JndiName", // NOI18N
                65824,
                String.class);
        initialize(options);
    }

    void initialize(int options) {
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
        str.append("JndiName");
        str.append(indent + "\t");
        str.append("<");
        s = getJndiName();
        // Prints null for a missing name and the trimmed text otherwise.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(JNDI_NAME, 0, str, indent);
    }
}
