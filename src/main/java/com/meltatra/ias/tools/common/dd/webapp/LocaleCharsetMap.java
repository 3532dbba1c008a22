/*
 * Holds one locale-charset-map element of a sun-web.xml graph, whose only child is a text
 * description; the constructor registers that child with the schema2beans base bean, and dump
 * prints it for debugging.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class LocaleCharsetMap holds a single 'description'
 * element; its own attributes are Locale, Agent and Charset.
 */
@SuppressWarnings("unchecked")
public class LocaleCharsetMap extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base bean by each constructor.
     */
    static Vector comparators = new Vector();
    public static final String DESCRIPTION = "Description";

    public LocaleCharsetMap() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public LocaleCharsetMap(int options) {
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
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;

        str.append(indent);
        str.append("Description");
        str.append(indent + "\t");
        str.append("<");
        s = (String) getValue(DESCRIPTION);
        // A missing description prints as null; a present one is trimmed, so "  en " shows as
        // <en>.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
    }
}
