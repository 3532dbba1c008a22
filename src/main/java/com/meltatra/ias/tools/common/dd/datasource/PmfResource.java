/*
 * Bean for a pmf-resource element: one description string and any number of other-property
 * children, each an Otherproperty bean. The constructor registers both properties and declares the
 * required name and value attributes on the other-property children. Children are appended with
 * addOtherproperty. dump walks every child by index and calls each child's own dump one tab
 * deeper.
 */
package com.meltatra.ias.tools.common.dd.datasource;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class PmfResource holds the description and
 * other-property elements; its own attributes are jndi-name, factory-class,
 * enabled and jdbc-resource-jndi-name.
 */
@SuppressWarnings("unchecked")
public class PmfResource extends SunBaseBean {

    /**
     * Shared by all instances and handed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String DESCRIPTION = "Description";
    public static final String OTHERPROPERTY = "Otherproperty";

    public PmfResource() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public PmfResource(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("description", // NOI18N
                "Description", // NOI18N
                65808,
                String.class);
        // other-property is stored as a list of Otherproperty beans, so values are reached by
        // index, as addValue, size and getValue(OTHERPROPERTY, i) show.
        createProperty("other-property", // NOI18N
                "Otherproperty", // NOI18N
                66096,
                Otherproperty.class);
        // The name and value attributes are declared against the Otherproperty property, so each
        // other-property child carries its own pair. Both are required.
        createAttribute("Otherproperty", "name", "Name", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createAttribute("Otherproperty", "value", "Value", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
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
     * Add a new 'Otherproperty' sub-element.
     *
     * @return the index of the new sub-element
     */
    public int addOtherproperty(Otherproperty value) {
        // The new child goes after the existing ones. The returned index is its position for
        // getValue(OTHERPROPERTY, i), for example 0 for the first child added.
        return addValue(OTHERPROPERTY, value);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;
        BaseBean n;

        str.append(indent);
        str.append("Description");
        str.append(indent + "\t");
        str.append("<");
        s = getDescription();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
        str.append(indent);
        // The header shows the current child count, such as Otherproperty[2]. Each child then
        // prints as #0:, #1: with its dump one tab deeper, or as null if the slot is empty,
        // followed by that child's name and value attributes.
        str.append("Otherproperty[" + size(OTHERPROPERTY) + "]");
        for (int i = 0; i < size(OTHERPROPERTY); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(OTHERPROPERTY, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(OTHERPROPERTY, i, str, indent);
        }
    }
}
