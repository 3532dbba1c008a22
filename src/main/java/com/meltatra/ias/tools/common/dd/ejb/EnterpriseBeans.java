/*
 * Bean for an enterprise-beans element with two child beans, cmp-resource and pm-descriptors. The
 * constructor registers both under the names held in the constants, and the getters return the
 * child beans by those names. dump delegates to each child's own dump, so one call prints the
 * whole subtree below this element.
 */
package com.meltatra.ias.tools.common.dd.ejb;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class EnterpriseBeans holds the cmp-resource and
 * pm-descriptors elements.
 */
@SuppressWarnings("unchecked")
public class EnterpriseBeans extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String CMP_RESOURCE = "CmpResource";
    public static final String PM_DESCRIPTORS = "PmDescriptors";

    public EnterpriseBeans() {
        this(Common.USE_DEFAULT_VALUES);
    }

    /**
     * Each child is registered with its bean class, so getValue returns a CmpResource or a
     * PmDescriptors object, and the casts in the getters depend on that.
     */
    public EnterpriseBeans(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("cmp-resource", // NOI18N
                "CmpResource", // NOI18N
                66064,
                CmpResource.class);
        createProperty("pm-descriptors", // NOI18N
                "PmDescriptors", // NOI18N
                66064,
                PmDescriptors.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Get the value of the 'CmpResource' sub-element.
     */
    public CmpResource getCmpResource() {
        // The result is null when the element is absent, as the null check in dump allows.
        return (CmpResource) getValue(CMP_RESOURCE);
    }

    /**
     * Get the value of the 'PmDescriptors' sub-element.
     */
    public PmDescriptors getPmDescriptors() {
        return (PmDescriptors) getValue(PM_DESCRIPTORS);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("CmpResource");
        n = getCmpResource();
        // An absent child prints as null one tab deeper. A present child prints its own fields at
        // that depth.
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        // Index 0 is used because cmp-resource is a single child, not a list.
        this.dumpAttributes(CMP_RESOURCE, 0, str, indent);
        str.append(indent);
        str.append("PmDescriptors");
        n = getPmDescriptors();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(PM_DESCRIPTORS, 0, str, indent);
    }
}
