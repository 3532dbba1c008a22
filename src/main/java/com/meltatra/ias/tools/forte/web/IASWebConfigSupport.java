/*
 * Connects the IDE's web module handling to a Sun web application descriptor stored in "websun"
 * files. getWebCustomData parses the first readable config stream, or creates a fresh descriptor
 * when none parses. It then turns on class loader delegation for web-services-designer modules and
 * rebuilds the descriptor's ejb refs and resource refs to follow the standard web.xml data, before
 * it wraps the result in an IASWebConfigurator. createDefaultIasWebXml builds a new descriptor
 * straight from a web.xml stream and gives each ejb ref a JNDI name taken from its ejb-link.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.EjbRef;
import com.meltatra.ias.tools.common.dd.ResourceRef;
import com.meltatra.ias.tools.common.dd.Utils;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.util.ArchiveEntryImplementation;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.netbeans.modules.j2ee.server.web.WebCustomData;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.netbeans.modules.web.dd.model.WebApp;

public class IASWebConfigSupport implements WebConfigSupport{

    /**
     * Replaced on every getWebCustomData call, so it holds only the configurator built most
     * recently.
     */
    private IASWebConfigurator theIASWebConfigurator = null;
    private IASServer server = null;

    private IASWebConfigSupport(Object o) {}

    public IASWebConfigSupport(IASServer server) {
        Reporter.verbose(server);
        this.server = server;
    }

    private static String[] extensions = {"websun"};
    public String[] getFileExtensions() {
        Reporter.verbose("");
        return extensions;
    }

    /**
     * Turns on class loader delegation when the web module comes from the
     * web services designer.
     */
    public void setClassLoaderDelegate(WebStandardData.WebModule wm, SunWebApp wap) {
        // The match is on the exact runtime class name, so a subclass of that module type does not
        // turn on delegation. Both the ClassLoader property and its Delegate attribute are set.
        if(null != wm && wm.getClass().getName().equals("com.sun.forte4j.webdesigner.xmlservice.serverintegration.WebModuleStandardData")) {
            wap.setClassLoader(true);
            wap.setAttributeValue("ClassLoader", "Delegate", "true");
        }
    }

    /** When you create a new web component of some ide sort....
     */
    public void newComponentCreated(String name, ConfigOutputStream[] files) {
        Reporter.verbose(name);
        for(int i = 0; (null != files) && i < files.length; i++)
            Reporter.verbose(files[i]);
        SunWebApp wap = Utils.createNewSunWebApp();
        try {
            // With no output streams the new descriptor goes to standard output; otherwise only
            // the first stream is written. A write failure is logged as critical and is not
            // rethrown.
            if(null == files || 0 == files.length) wap.write(System.out);
            else wap.write(files[0].getOutputStream());
        } catch(Throwable t) {
            Reporter.critical("Could not write to " + (null == files || 0 == files.length ? "System.out" : files[0]));
        }
    }


    public CustomDataRoot getCustomData(StandardData data, ConfigInputStream[] files) {
        Reporter.verbose("");
        // A StandardData that is not a WebModule makes this cast throw ClassCastException.
        return getWebCustomData((WebStandardData.WebModule) data, files);
    }

    public WebCustomData.WebConfigurator getWebCustomData(WebStandardData.WebModule module, ConfigInputStream[] files) {
        Reporter.verbose(module);
        if(null != module) {
            Reporter.info("Doing the WebchangeListener thang again");
        }
        for(int i = 0; (null != files) && i < files.length; i++)
            Reporter.verbose(files[i]);
        SunWebApp wap = null;
        // The loop stops at the first stream that parses. Parse exceptions are swallowed, so a
        // broken file makes the loop try the next one.
        for(int i = 0; (null == wap) && (null != files) && i < files.length; i++) {
            if (files[i].getInputStream() != null) {
                try {
                    wap = SunWebApp.createGraph(files[i].getInputStream());
                    Reporter.verbose("wap correctly loaded");
                } catch(Exception oops) {}
            }
        }
 
        // A descriptor is always present after this point, even with null or empty files.
        if(null == wap) {
            Reporter.verbose("null wap!!!");
            wap = Utils.createNewSunWebApp();
        }
        // If syncing fails partway, the error is only logged, and the configurator is still built
        // on the partly synced descriptor.
        try {
            setClassLoaderDelegate(module, wap);
            syncDescriptors(wap, module);
        } catch(Throwable t) {
            Reporter.critical(new StackTrace(t));
        }
        theIASWebConfigurator = new IASWebConfigurator();
        theIASWebConfigurator.initialize(module, wap, server);
        return theIASWebConfigurator;
    }

    public static void syncDescriptors(SunWebApp wap, WebStandardData.WebModule module) {
        Reporter.info("");
        syncEjbRefs(wap, module);
        syncResourceRefs(wap, module);
    }


    /**
     * Passing these empty arrays to the setters removes every existing ref.
     */
    private static final EjbRef[] ejbRefClearer = new EjbRef[]{};
    private static final ResourceRef[] resRefClearer = new ResourceRef[]{};

    /**
     * Whatever is left in the map had no matching name in the standard descriptor, so it is logged
     * here and not written back.
     */
    private static void reportStranding(HashMap keyed, String type) {
        Collection leftOvers = keyed.values();
        for(Iterator iter = leftOvers.iterator(); iter.hasNext();) 
            Reporter.info("Stranding a " + type + ": " + iter.next());
    }

    private static void syncEjbRefs(SunWebApp wap, WebStandardData.WebModule module) {
        HashMap keyed = new HashMap();
        
        EjbRef[] iASEjbRefs = wap.getEjbRef();
 
        // Walking backwards means that when two refs share a name, the lower index wins. For
        // example, with "ejb/A" at index 0 and at index 2, index 2 is put first and index 0 then
        // overwrites it.
        for(int i = iASEjbRefs.length - 1; i > -1; i--)
            keyed.put(iASEjbRefs[i].getEjbRefName(), iASEjbRefs[i].clone());
        // All refs are cleared and rebuilt in the standard descriptor's order. Refs whose names no
        // longer appear there are dropped and only logged. With a null module, every ref is dropped.
        wap.setEjbRef(ejbRefClearer);
        if(null != module) {
            WebStandardData.WebDDData webDD = module.getDD(); 
            WebStandardData.EjbRefData[] ejbRefs = webDD.getEjbRefs();

            for(int i = 0; (null != ejbRefs) && i < ejbRefs.length; i++) {
                // Removing the matched entry keeps it out of the stranding report. If the standard
                // descriptor lists a name twice, the second occurrence finds no entry and gets a
                // newly created ref.
                EjbRef existing = (EjbRef)keyed.get(ejbRefs[i].getEjbRefName());
                if(null != existing) {
                    addOneEjbRef(wap, ejbRefs[i], existing);
                    keyed.remove(ejbRefs[i].getEjbRefName());
                } else {
                    EjbRef e = Utilities.createIasEjbRef(ejbRefs[i]);
                    wap.addEjbRef(e);
                }
            }
        }
        reportStranding(keyed, "ejb ref");
    }

    private static void syncResourceRefs(SunWebApp wap, WebStandardData.WebModule module) {
        HashMap keyed = new HashMap();
        
        ResourceRef[] iASResourceRefs = wap.getResourceRef();
        // Same backward walk as for ejb refs, so the first of any duplicate names is the one kept.
        for(int i = iASResourceRefs.length - 1; i > -1; i--) {
            keyed.put(iASResourceRefs[i].getResRefName(), iASResourceRefs[i].clone());
        }
        wap.setResourceRef(resRefClearer);
        if(null != module) {
            WebStandardData.WebDDData webDD = module.getDD(); 
            WebStandardData.ResourceRefData[] resourceRefs = webDD.getResourceRefs();
            for(int i = 0; (null != resourceRefs) && i < resourceRefs.length; i++) {
                ResourceRef existing = (ResourceRef)keyed.get(resourceRefs[i].getResRefName());
                if(null != existing) {
                    addOneResourceRef(wap, resourceRefs[i], existing);
                    keyed.remove(resourceRefs[i].getResRefName());
                } else {
                    ResourceRef r = Utilities.createIasResourceRef(resourceRefs[i]);
                    wap.addResourceRef(r);
                }
            }
        }
        reportStranding(keyed, "resource ref");
    }

    static void addOneEjbRef(SunWebApp wap, WebStandardData.EjbRefData ejbRef, EjbRef iasEjbRef) {
        String jndiName = iasEjbRef.getJndiName();
        // Only an empty or missing JNDI name is defaulted, to "ejb/" plus the ejb-link. For
        // example, link "Cart" gives "ejb/Cart", and no link gives just "ejb/". The passed ref is
        // changed in place.
        if(null == jndiName || jndiName.equals("")) {
            String link = ejbRef.getEjbLink();
            jndiName = "ejb/";
            if(null != link && !link.equals("")) jndiName += link;
            Reporter.warning("Setting jndi name to: " + jndiName);
            iasEjbRef.setJndiName(jndiName);
        }
        wap.addEjbRef(iasEjbRef);
    }

    static void addOneResourceRef(SunWebApp wap, 
                                  WebStandardData.ResourceRefData resourceRef,
                                  ResourceRef iasResourceRef) {
        // The resource ref is put back as it was stored, with none of the defaulting that ejb refs
        // get.
        wap.addResourceRef(iasResourceRef);
    }

    public static ArchiveEntry createDefaultIasWebXml(InputStream webDotXml, 
                                    String entryName, 
                                    String possibleModuleName) {
        SunWebApp iasWeb = null;
        org.netbeans.modules.web.dd.model.EjbRef[] ejbRefs = null;
        iasWeb = Utils.createNewSunWebApp();
        WebApp j2eeWeb = WebApp.createGraph(webDotXml);
        ejbRefs = j2eeWeb.getEjbRef();
        String ejbModuleName = null;

        // A blank module name is treated as none. Otherwise surrounding spaces are trimmed, so "
        // Shop " becomes "Shop".
        if(null != possibleModuleName && !possibleModuleName.trim().equals("")) {
            ejbModuleName = possibleModuleName.trim();
        }

        for(int i = 0; null != ejbRefs && i < ejbRefs.length; i++) {
            EjbRef e = new EjbRef();
            String lname = ejbRefs[i].getEjbLink();
            String ename = ejbRefs[i].getEjbRefName();
            // An ejb-ref that lacks either its link or its name is skipped. For example, with
            // module "Shop" and link " Cart ", the JNDI name is "ejb/Shop/Cart", and without a
            // module it is "ejb/Cart".
            if(null != lname && null != ename) {
                e.setEjbRefName(ename);
                if(null == ejbModuleName) 
                    e.setJndiName("ejb/" + lname.trim());
                else 
                    e.setJndiName("ejb/" + ejbModuleName + "/" + lname.trim());
                iasWeb.addEjbRef(e);
            }
        }
        // The built descriptor is returned as an archive entry under the given entry name, and
        // nothing is written here.
        return new ArchiveEntryImplementation(entryName, iasWeb);
    }
}
