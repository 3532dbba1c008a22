/*
 * Holds the session-config element of a sun-web.xml graph, whose single optional child is a
 * session-manager bean; the constructor registers that child with the schema2beans base bean, the
 * getter and setter reach it under the SessionManager name, and dump prints it for debugging.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class SessionConfig holds a single 'session-manager'
 * element.
 */
@SuppressWarnings("unchecked")
public class SessionConfig extends SunBaseBean {

    /**
     * Shared by all instances and handed to the base bean by each constructor.
     */
    static Vector comparators = new Vector();
    public static final String SESSION_MANAGER = "SessionManager";

    public SessionConfig() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public SessionConfig(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("session-manager", // NOI18N
                "SessionManager", // NOI18N
                66064,
                SessionManager.class);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the session-manager element.
     */
    public void setSessionManager(SessionManager value) {
        setValue(SESSION_MANAGER, value);
    }

    /**
     * Get the value of the 'SessionManager' sub-element.
     */
    public SessionManager getSessionManager() {
        // Null when no session-manager element is present.
        return (SessionManager) getValue(SESSION_MANAGER);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("SessionManager");
        n = getSessionManager();
        // An absent session manager prints as a literal null; its attributes are always looked up
        // at index 0, the only slot of a single child.
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(SESSION_MANAGER, 0, str, indent);
    }
}
