/*
 * Bean for a pm-descriptors element: an indexed list of PmDescriptor beans plus one PmInuse bean.
 * The constructor registers both children by the names held in the constants. getPmDescriptor and
 * sizePmDescriptor walk the list, and the PmInuse accessors read and write the single child. dump
 * prints the list entries first, then the in-use entry.
 */
package com.meltatra.ias.tools.common.dd.ejb;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class PmDescriptors holds the pm-descriptor elements
 * and the pm-inuse element.
 */
@SuppressWarnings("unchecked")
public class PmDescriptors extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String PM_DESCRIPTOR = "PmDescriptor";
    public static final String PM_INUSE = "PmInuse";

    public PmDescriptors() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * pm-descriptor repeats, as the indexed getter and the size method show, while pm-inuse is a
     * single child reached without an index.
     */
    public PmDescriptors(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("pm-descriptor", // NOI18N
                "PmDescriptor", // NOI18N
                66112,
                PmDescriptor.class);
        createProperty("pm-inuse", // NOI18N
                "PmInuse", // NOI18N
                66080,
                PmInuse.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Get the ''index''-th 'PmDescriptor' sub-element.
     */
    public PmDescriptor getPmDescriptor(int index) {
        // Valid indexes run from 0 to sizePmDescriptor() minus 1.
        return (PmDescriptor) getValue(PM_DESCRIPTOR, index);
    }

    /**
     * Return the number of 'PmDescriptor' sub-elements.
     */
    public int sizePmDescriptor() {
        // Returns the count of pm-descriptor children; with no entries this is 0 and the dump loop
        // prints only the header.
        return size(PM_DESCRIPTOR);
    }

    /**
     * Set the value of the 'PmInuse' sub-element.
     */
    public void setPmInuse(PmInuse value) {
        // Replaces the single pm-inuse child with value.
        setValue(PM_INUSE, value);
    }

    /**
     * Get the value of the 'PmInuse' sub-element.
     */
    public PmInuse getPmInuse() {
        return (PmInuse) getValue(PM_INUSE);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("PmDescriptor[" + sizePmDescriptor() + "]");
        // Each entry prints as #i: followed by its identifier and version one tab deeper; an empty
        // slot prints null.
        for (int i = 0; i < sizePmDescriptor(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = getPmDescriptor(i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(PM_DESCRIPTOR, i, str, indent);
        }
        str.append(indent);
        str.append("PmInuse");
        // Returns null when there is no pm-inuse element, which prints as null below.
        n = getPmInuse();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(PM_INUSE, 0, str, indent);
    }
}
