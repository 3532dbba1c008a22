/*
 * Maps the persistence manager choice held in a PmDescriptors object to and from display strings
 * of the form "identifier version". getValues lists every descriptor as a choice. getPmInUse
 * reports the current PmInuse or, when none is set, the first descriptor. setPmInUse turns a
 * chosen string back into a descriptor and copies its identifier and version into PmInuse,
 * creating and attaching one if needed. The pmInuse field is reloaded from pmDescriptors in the
 * constructor and in getPmInUse.
 */
package com.meltatra.ias.tools.forte.ejbmodule;

import com.meltatra.ias.tools.common.dd.ejb.PmDescriptor;
import com.meltatra.ias.tools.common.dd.ejb.PmDescriptors;
import com.meltatra.ias.tools.common.dd.ejb.PmInuse;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.util.AnEnumeration;

import java.util.ResourceBundle;

import org.openide.util.NbBundle;

public class PmInuseWrapper implements AnEnumeration{
    
    PmDescriptors pmDescriptors = null;
    PmInuse pmInuse = null;
    private static java.util.ResourceBundle bundle = NbBundle.getBundle (PmInuseWrapper.class);
    
    public PmInuseWrapper (PmDescriptors pmDescriptors){
        this.pmDescriptors = pmDescriptors;
        pmInuse = pmDescriptors.getPmInuse();
    }
    
    /**
     * Scans the descriptors in order and stops at the first whose identifier occurs in pk and
     * whose version equals the trimmed rest of pk, so "ab 2" selects the descriptor with
     * identifier "ab" and version "2".
     */
    public void setPmInUse (String pk){
        Reporter.verbose(pk);
        int count = pmDescriptors.sizePmDescriptor();
	PmDescriptor pmDescriptor = null;
	String identifier = null;
        int index = -1;
	for (int i =0; i < count; i++){
	    pmDescriptor = pmDescriptors.getPmDescriptor(i);
	    identifier = pmDescriptor.getPmIdentifier();
            index = pk.indexOf (identifier);
            //Ensure the identifier is part of pk
            if (index != -1){
                int length = identifier.length();
                // Cuts at identifier.length(), not at the match position, so this is the suffix
                // only when pk starts with the identifier: "ab" and "ab 2" give "2".
                String subStr = pk.substring (length).trim();
                String version = pmDescriptor.getPmVersion();
                if (version.equals(subStr))
	        	break;
	    }
	}
	// pmDescriptor stays null only when there are no descriptors, and then nothing is written.
	if (null == pmDescriptor)
	    return;
	if (null == pmInuse) {
	    pmInuse = new PmInuse();
	    pmDescriptors.setPmInuse(pmInuse);
	}
	pmInuse.setPmIdentifier(pmDescriptor.getPmIdentifier());
	pmInuse.setPmVersion(pmDescriptor.getPmVersion());
     }
    
    /**
     * With no descriptors and no PmInuse, the localized DESC_None text is returned, which matches
     * the single entry getValues offers in that case.
     */
    public java.lang.String getPmInUse (){
          pmInuse = pmDescriptors.getPmInuse();
          if (null == pmInuse) {
    	  int count = pmDescriptors.sizePmDescriptor();
	  if (count == 0) 
	  	return bundle.getString ("DESC_None");
          PmDescriptor pmDescriptor = pmDescriptors.getPmDescriptor(0);
          String identifier = pmDescriptor.getPmIdentifier();
          String version = pmDescriptor.getPmVersion();
          return concat (identifier, version);
	} 
        String identifier = pmInuse.getPmIdentifier();
	String version = pmInuse.getPmVersion();
        Reporter.verbose("");
	return concat (identifier, version);
     }
    
    public java.lang.String[] getValues (){
	Reporter.verbose("");
        int count = pmDescriptors.sizePmDescriptor();
	PmDescriptor pmDescriptor = null;
	String identifier = null;
	String version = null;
	if (count == 0) {
		String[] noneString = new String [1];
		noneString[0] = bundle.getString ("DESC_None");
		return noneString;
	}
	String[] pkgs = new String[count];
	for (int i =0; i < count; i++){
	    pmDescriptor = pmDescriptors.getPmDescriptor(i);
	    identifier = pmDescriptor.getPmIdentifier();
	    version = pmDescriptor.getPmVersion();
	    pkgs[i] = identifier.concat(" ").concat( version);
	}
	return pkgs;
    }
    
    /**
     * Appends a space and the version only when the version is non-empty, so identifier "ab" with
     * version "" yields just "ab".
     */
    private String concat (String identifier, String version){
	if (version.length() > 0) {
	    Reporter.verbose(identifier);
	    Reporter.verbose(version);
            identifier = identifier.concat(" ");
	    identifier = identifier.concat (version);
	}
	Reporter.verbose(identifier);
	return identifier;
    }
}
