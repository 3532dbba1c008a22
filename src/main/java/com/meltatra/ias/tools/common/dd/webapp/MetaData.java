/*
 * Answers lookups by the editors of sun-web.xml properties from fixed tables. A parameter type
 * code picks one table through params, param finds a row in it by exact name, and the public
 * methods read the name, value type or suggested value column of that row. An unknown type code
 * resolves to an empty table, so lookups for it return empty arrays or null rather than failing.
 */
package com.meltatra.ias.tools.common.dd.webapp;

/**
 * Fixed choices offered by the sun-web.xml editors: the HTTP methods, the
 * scopes of a cache key, and per parameter type the known parameter names,
 * their value type ("boolean", "int" or "string"), suggested values and the
 * help ID of the editor.
 */
public class MetaData {

    public static final String[] HTTP_METHODS = {
        "GET", "POST", "HEAD", "PUT", "DELETE", "OPTIONS", "TRACE" // NOI18N
    };

    public static final String[] CACHE_KEY_SCOPE = {
        "context.attribute", "request.header", "request.parameter", // NOI18N
        "request.cookie", "request.attribute", "session.attribute" // NOI18N
    };

    /** Parameter type of the properties of the web application. */
    public static final int WEBAPP_PARAM = 1;
    /** Parameter type of the properties of jsp-config. */
    public static final int JSP_PARAM = 4;
    /** Parameter type of the properties of the session manager. */
    public static final int SESSION_MANAGER_PARAM = 6;

    /**
     * Shared by every boolean parameter; getParamValues hands out a copy so callers cannot change
     * it.
     */
    private static final String[] BOOLEAN_VALUES = {"true", "false"}; // NOI18N

    /** One row per parameter: name, value type, suggested value. */
    private static final String[][] WEBAPP_PARAMS = {
        {"tempdir", "string", "/tmp"}, // NOI18N
        {"crossContextAllowed", "boolean", null}, // NOI18N
        {"reuseSessionID", "boolean", null}, // NOI18N
        {"allowLinking", "boolean", null}, // NOI18N
        {"singleThreadedServletPoolSize", "int", "5"}, // NOI18N
    };

    private static final String[][] JSP_PARAMS = {
        {"keepgenerated", "boolean", null}, // NOI18N
        {"mappedfile", "boolean", null}, // NOI18N
        {"classdebuginfo", "boolean", null}, // NOI18N
        {"largefile", "boolean", null}, // NOI18N
        {"scratchdir", "string", "/tmp"}, // NOI18N
        {"javaEncoding", "string", "UTF8"}, // NOI18N
    };

    private static final String[][] SESSION_MANAGER_PARAMS = {
        {"reapIntervalSeconds", "int", "60"}, // NOI18N
        {"maxSessions", "int", "-1"}, // NOI18N
        {"sessionFilename", "string", "SESSIONS"}, // NOI18N
    };

    /**
     * Any code other than WEBAPP_PARAM, JSP_PARAM or SESSION_MANAGER_PARAM, such as 2, gets a
     * fresh empty table.
     */
    private static String[][] params(int type) {
        switch (type) {
            case WEBAPP_PARAM: return WEBAPP_PARAMS;
            case JSP_PARAM: return JSP_PARAMS;
            case SESSION_MANAGER_PARAM: return SESSION_MANAGER_PARAMS;
            default: return new String[0][];
        }
    }

    private static String[] param(int type, String name) {
        String[][] all = params(type);
        // Linear scan with case-sensitive equals, so "TempDir" finds nothing in WEBAPP_PARAMS; a
        // null name matches no row either and yields null.
        for (int i = 0; i < all.length; i++) {
            if (all[i][0].equals(name))
                return all[i];
        }
        return null;
    }

    /**
     * @return the known parameter names of the type; empty for an unknown type
     */
    public static String[] getParamNames(int type) {
        String[][] all = params(type);
        // A new array on every call, in table order: for JSP_PARAM it starts with keepgenerated,
        // then mappedfile.
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++)
            names[i] = all[i][0];
        return names;
    }

    /**
     * @return "true" and "false" for a boolean parameter, else its suggested
     *         value; empty for an unknown parameter
     */
    public static String[] getParamValues(int type, String name) {
        String[] p = param(type, name);
        if (null == p)
            return new String[0];
        // For JSP_PARAM and keepgenerated this returns {"true", "false"}; for
        // SESSION_MANAGER_PARAM and maxSessions the value type is int, so the single suggestion
        // {"-1"} comes back instead.
        if (p[1].equals("boolean")) // NOI18N
            return BOOLEAN_VALUES.clone();
        return new String[] {p[2]};
    }

    /**
     * @return "boolean", "int" or "string"; null for an unknown parameter
     */
    public static String getType(int type, String name) {
        String[] p = param(type, name);
        return (null == p) ? null : p[1];
    }

    /**
     * @return the help ID of the parameter editor of the type; null for an
     *         unknown type
     */
    public static String getHelpID(int type) {
        // Kept in step with params: the same three codes map to a help ID, and every other code
        // maps to null.
        switch (type) {
            case WEBAPP_PARAM: return "webapp_prop"; // NOI18N
            case JSP_PARAM: return "jsp_prop"; // NOI18N
            case SESSION_MANAGER_PARAM: return "session_manager_prop"; // NOI18N
            default: return null;
        }
    }
}
