/*
 * Stand-in for the IDE's web module data: a web module folder whose WEB-INF/web.xml gives the
 * ejb-refs and resource-refs; each server's data of the module comes from the server's web
 * config support, reading WEB-INF/sun-web.xml.
 */
package org.netbeans.modules.j2ee.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebModuleData implements WebStandardData.WebModule, WebStandardData.WebDDData {
    private final File moduleDir;
    private final WebStandardData.EjbRefData[] ejbRefs;
    private final WebStandardData.ResourceRefData[] resourceRefs;
    private final Map customData = new HashMap();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private int modifiedCount = 0;

    /** Reads moduleDir/WEB-INF/web.xml; a missing or unreadable one throws IOException. */
    public WebModuleData(File moduleDir) throws IOException {
        this.moduleDir = moduleDir;
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            doc = f.newDocumentBuilder().parse(new File(moduleDir, "WEB-INF/web.xml"));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        NodeList l = doc.getElementsByTagName("ejb-ref");
        ejbRefs = new WebStandardData.EjbRefData[l.getLength()];
        for (int i = 0; i < ejbRefs.length; i++)
            ejbRefs[i] = new EjbRef(EjbModuleData.text((Element) l.item(i), "ejb-ref-name"), EjbModuleData.text((Element) l.item(i), "ejb-link"));
        l = doc.getElementsByTagName("resource-ref");
        resourceRefs = new WebStandardData.ResourceRefData[l.getLength()];
        for (int i = 0; i < resourceRefs.length; i++)
            resourceRefs[i] = new ResourceRef(EjbModuleData.text((Element) l.item(i), "res-ref-name"));
    }

    public WebStandardData.WebDDData getDD() {
        return this;
    }

    public WebStandardData.EjbRefData[] getEjbRefs() {
        return ejbRefs;
    }

    public WebStandardData.ResourceRefData[] getResourceRefs() {
        return resourceRefs;
    }

    /**
     * The server's data of this module, asked of the server's web config support once and kept.
     * Null when the server has no web config support.
     */
    public CustomDataRoot getCustomData(Server server) {
        if (!customData.containsKey(server)) {
            final File sunWebXml = new File(moduleDir, "WEB-INF/sun-web.xml");
            ConfigInputStream in = () -> {
                try {
                    return new FileInputStream(sunWebXml);
                } catch (FileNotFoundException e) {
                    return null;
                }
            };
            WebConfigSupport support = server.getWebConfigSupport();
            customData.put(server, null == support ? null
                : support.getWebCustomData(this, new ConfigInputStream[] {in}));
        }
        return (CustomDataRoot) customData.get(server);
    }

    /** Counts the modification and tells the listeners (property "modifiedCount"). */
    public void customDataModified() {
        modifiedCount++;
        changes.firePropertyChange("modifiedCount", modifiedCount - 1, modifiedCount);
    }

    public int getModifiedCount() {
        return modifiedCount;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    /** A reference of the web.xml. */
    private class Ref implements StandardData {
        final String name;

        Ref(String name) {
            this.name = name;
        }

        public WebStandardData.WebModule getWebModule() {
            return WebModuleData.this;
        }

        /** A ref read from web.xml does not change, so it has no listeners to keep. */
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }

        /** Servers keep their data of a ref in the module's data, not here. */
        public CustomDataRoot getCustomData(Server server) {
            return null;
        }
    }

    /** An ejb-ref of the web.xml. */
    private class EjbRef extends Ref implements WebStandardData.EjbRefData {
        private final String link;

        EjbRef(String name, String link) {
            super(name);
            this.link = link;
        }

        public String getEjbRefName() {
            return name;
        }

        public String getEjbLink() {
            return link;
        }
    }

    /** A resource-ref of the web.xml. */
    private class ResourceRef extends Ref implements WebStandardData.ResourceRefData {
        ResourceRef(String name) {
            super(name);
        }

        public String getResRefName() {
            return name;
        }
    }
}
