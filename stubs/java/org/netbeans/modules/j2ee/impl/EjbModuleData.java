/*
 * Stand-in for the IDE's EJB module data: an EJB module read from a folder's META-INF/ejb-jar.xml
 * (its entity and session beans); each server's data of the module is asked once from the
 * server's EJB module config support over the folder's META-INF/sun-ejb-jar.xml.
 */
package org.netbeans.modules.j2ee.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.EjbStandardData;
import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;
import org.openide.util.Exceptions;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EjbModuleData implements EjbModuleStandardData.Module {
    private final File dir;
    private final EjbStandardData.Ejb[] ejbs;
    private final Map customData = new HashMap();
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private int modified;

    public EjbModuleData(File moduleDir) throws IOException {
        dir = moduleDir;
        List list = new ArrayList();
        try {
            NodeList beans = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(dir, "META-INF/ejb-jar.xml")).getElementsByTagName("enterprise-beans");
            for (Node n = beans.getLength() == 0 ? null : beans.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element))
                    continue;
                Element e = (Element) n;
                list.add("entity".equals(e.getTagName()) ? new EntityBean(e) : new Bean(e));
            }
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e.getMessage(), e);
        }
        ejbs = (EjbStandardData.Ejb[]) list.toArray(new EjbStandardData.Ejb[list.size()]);
    }

    public File getDir() {
        return dir;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    public EjbStandardData.Ejb[] getBaseEjbs() {
        return ejbs;
    }

    /** Asks the server's EJB module config support once; its answer (even null) is kept. */
    public synchronized CustomDataRoot getCustomData(Server server) {
        if (!customData.containsKey(server)) {
            CustomDataRoot cd = null;
            EjbModuleConfigSupport support = server.getEjbModuleConfigSupport();
            if (support != null) {
                final File f = new File(dir, "META-INF/sun-ejb-jar.xml");
                ConfigInputStream in = () -> {
                    try {
                        return f.isFile() ? new FileInputStream(f) : null;
                    } catch (IOException e) {
                        return null;
                    }
                };
                try {
                    cd = support.getCustomData(this, new ConfigInputStream[] {in});
                } catch (IOException e) {
                    Exceptions.printStackTrace(e);
                }
            }
            customData.put(server, cd);
        }
        return (CustomDataRoot) customData.get(server);
    }

    public synchronized void customDataModified() {
        modified++;
    }

    /** @return how often a server said its data of this module changed */
    public synchronized int getModifiedCount() {
        return modified;
    }

    static String text(Element e, String tag) {
        NodeList nl = e.getElementsByTagName(tag);
        return nl.getLength() == 0 ? null : nl.item(0).getTextContent().trim();
    }

    /** A bean of the module: its ejb-name and ejb-class; it has no server data of its own. */
    static class Bean implements EjbStandardData.Ejb {
        final Element e;
        private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

        Bean(Element e) {
            this.e = e;
        }

        public void addPropertyChangeListener(PropertyChangeListener l) {
            pcs.addPropertyChangeListener(l);
        }

        public void removePropertyChangeListener(PropertyChangeListener l) {
            pcs.removePropertyChangeListener(l);
        }

        public CustomDataRoot getCustomData(Server server) {
            return null;
        }

        public String getEjbName() {
            return text(e, "ejb-name");
        }

        public String getEjbClass() {
            return text(e, "ejb-class");
        }

        public String toString() {
            return getEjbName();
        }
    }

    static class EntityBean extends Bean implements EjbStandardData.EntityEjb {
        EntityBean(Element e) {
            super(e);
        }

        public String getPrimKeyClass() {
            return text(e, "prim-key-class");
        }

        public String getPersistenceType() {
            return text(e, "persistence-type");
        }
    }
}
