/*
 * Keeps two role-keyed maps with the same keys, one for principals and one for groups. Each role
 * has a modifiable list that callers edit in place. Role order is the order given to the
 * constructor.
 */
package com.meltatra.ias.tools.forte.ejb.security;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each security role of a module to the principals (users) and groups that play it.
 */
public class RoleMappingDataHolder {

    private Map principals = new LinkedHashMap();
    private Map groups = new LinkedHashMap();

    /**
     * A repeated role name replaces the earlier entry with new empty lists, so it ends up with a
     * single role.
     */
    public RoleMappingDataHolder(String[] roleNames) {
	for (int i = 0; i < roleNames.length; i++) {
	    principals.put(roleNames[i], new ArrayList());
	    groups.put(roleNames[i], new ArrayList());
	}
    }

    public String[] getRoleNames() {
	// A new array on every call; changing it does not change the roles.
	return (String[]) principals.keySet().toArray(new String[principals.size()]);
    }

    /** The principal names mapped to role; the list itself, so changes to it are kept. */
    public List getPrincipals(String role) {
	// Null for a role that was not given to the constructor.
	return (List) principals.get(role);
    }

    /** The group names mapped to role; the list itself, so changes to it are kept. */
    public List getGroups(String role) {
	return (List) groups.get(role);
    }

    /** For example "admin: [joe] [staff]; guest: [] []". */
    public String toString() {
	StringBuffer sb = new StringBuffer();
	String[] roles = getRoleNames();
	for (int i = 0; i < roles.length; i++) {
	    if (i > 0)
		sb.append("; ");
	    sb.append(roles[i] + ": " + getPrincipals(roles[i]) + " " + getGroups(roles[i]));
	}
	return sb.toString();
    }
}
