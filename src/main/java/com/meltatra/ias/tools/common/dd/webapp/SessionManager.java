/*
 * Holds the session-manager element of a sun-web.xml graph, whose single optional child is the
 * manager-properties bean; the constructor registers it with the schema2beans base bean, the
 * accessors reach it under the ManagerProperties name, and dump prints it for debugging.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class SessionManager holds a single
 * 'manager-properties' element.
 */
@SuppressWarnings("unchecked")
public class SessionManager extends SunBaseBean {

    /**
     * Shared by every instance and passed to the base bean by each constructor.
     */
    static Vector comparators = new Vector();
    public static final String MANAGER_PROPERTIES = "ManagerProperties";

    public SessionManager() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public SessionManager(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("manager-properties", // NOI18N
                "ManagerProperties", // NOI18N
                66064,
                ManagerProperties.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the manager-properties element.
     */
    public void setManagerProperties(ManagerProperties value) {
        setValue(MANAGER_PROPERTIES, value);
    }

    /**
     * Get the value of the 'ManagerProperties' sub-element.
     */
    public ManagerProperties getManagerProperties() {
        // Null when the manager-properties element is absent.
        return (ManagerProperties) getValue(MANAGER_PROPERTIES);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("ManagerProperties");
        n = getManagerProperties();
        // Without manager properties a literal null is printed; attributes of the single child are
        // read at index 0.
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(MANAGER_PROPERTIES, 0, str, indent);
    }
}
