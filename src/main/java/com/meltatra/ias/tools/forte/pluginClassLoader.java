/*
 * Class loader whose URLs come from a semicolon-separated list of file paths, optionally rewritten
 * by "token=replacement" pairs before being added. Each path that is added must name an existing
 * file, or a RuntimeException carrying the path is thrown. Every class it defines is granted
 * AllPermission, and lookups go to the supplied parent first as URLClassLoader does.
 */
package com.meltatra.ias.tools.forte;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class pluginClassLoader extends URLClassLoader {

    /**
     * Token to replacement pairs filled by mapTokens; Hashtable enumeration order is unspecified,
     * which affects how tokens are applied.
     */
    private Hashtable hashTable = new Hashtable(3);
  
    public pluginClassLoader(String _classPath,
                             String _mapping, 
                             ClassLoader _loader) 
		throws java.net.MalformedURLException, RuntimeException {
	super(new URL[0], _loader);
	addURLs(_classPath, _mapping);
    }
    
    public pluginClassLoader(String _classPath, ClassLoader _loader)
		throws java.net.MalformedURLException, RuntimeException {
	super(new URL[0], _loader);
	addURLs(_classPath);
    }
  
    /**
     * "a.jar;b.jar" adds two URLs and an empty string adds none; a missing file throws, leaving
     * paths already processed added.
     */
    public void addURLs(String _classPath) throws MalformedURLException, RuntimeException {
	StringTokenizer token = new StringTokenizer(_classPath, ";");
	while (token.hasMoreElements()) {
	    String		jarName = new String(token.nextToken());
	    File f = new File(jarName);
	    if (!f.isFile()) 
	        throw new RuntimeException(jarName);
	    addURL(f.toURL());
	}
    }
    
    /**
     * Only paths containing at least one token are added; paths without a match are skipped
     * without error.
     */
    public void addURLs(String _classPath, String _mapping) 
	    throws MalformedURLException, RuntimeException {
	mapTokens(_mapping);

	StringTokenizer classPath = new StringTokenizer(_classPath, ";");
	while (classPath.hasMoreElements()) {
	    StringBuffer mappedName = new StringBuffer();
	    String		jarName = new String(classPath.nextToken());
	    // searchFrom is shared by all keys for one path, so later keys are searched only to the
	    // right of the last replacement: with "A=x;B=y" and path "B/A.jar", taking A first gives
	    // "B/x.jar", while taking B first gives "y/x.jar".
	    int searchFrom = 0;
	
	    //Try all our tokens
	    for (Enumeration keys = hashTable.keys() ; 
		 keys.hasMoreElements(); ) {
		String		thisKey = (String) keys.nextElement();
		//Replace this token in the jarName string 
		for (int where = jarName.indexOf(thisKey, searchFrom); 
		     where >= 0; 
		     where = jarName.indexOf(thisKey, searchFrom)) {
		    // Copies the text between the previous match and this one, then the replacement.
		    mappedName.append(jarName.substring(searchFrom, where) + 
		    			(String) hashTable.get(thisKey));
		    searchFrom = where + thisKey.length();
		}
	    }
	    //Only jar names in which a token was replaced are added
	    if (mappedName.length() > 0) {
		// Appends the tail after the last replacement before checking that the file exists.
		mappedName.append(jarName.substring(searchFrom, jarName.length()));
		File f = new File(mappedName.toString());
		if (f.isFile())
		    addURL(new File(mappedName.toString()).toURL());
		else 
		    throw new RuntimeException(mappedName.toString());
	    }

	}
    }
  
    private void mapTokens(String _mapping) {
	// A null mapping leaves the table empty, so the two-argument addURLs then adds nothing.
	if (_mapping == null) return;
	
	StringTokenizer map = new StringTokenizer(_mapping, ";");
	while (map.hasMoreElements()) {
	    String		thisMap = (String) map.nextElement();
	    int			where = thisMap.indexOf("=");
	    // Entries without "=" are ignored, only the first "=" splits, so "a=b=c" maps a to "b=c",
	    // and a repeated key keeps its last value.
	    if ((where >= 0) && (where < thisMap.length()))
		hashTable.put(thisMap.substring(0, where), 
				thisMap.substring(where+1, thisMap.length()));
	}
    }
    
    /**
     * Ignores _cs and grants AllPermission to every code source this loader defines.
     */
    protected PermissionCollection getPermissions(CodeSource _cs) {
	Permissions	p = new Permissions();
	p.add(new AllPermission());
	return p;
    }
    
}
