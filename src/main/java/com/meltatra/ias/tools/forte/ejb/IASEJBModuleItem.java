/*
 * Builds the module's SunEjbJar once, from the first of the given configuration streams that
 * opens, or as a new empty graph when none does. The graph is then kept and handed out by
 * reference. It adds no property sheets and no packager.
 */
package com.meltatra.ias.tools.forte.ejb;

import com.meltatra.ias.tools.common.dd.ejb.SunEjbJar;

import java.io.IOException;
import java.io.InputStream;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.openide.nodes.Sheet;

/**
 * The application server's data of one EJB module: its sun-ejb-jar.xml.
 */
public class IASEJBModuleItem implements CustomDataRoot {
    private SunEjbJar sunEjbJar = null;

    /**
     * Reads the first readable stream; with none, the module gets a new sun-ejb-jar.
     */
    public IASEJBModuleItem(ConfigInputStream[] streams) throws IOException {
        // The loop ends once a graph has been read, so later streams are never opened. A null
        // array behaves like an empty one.
        for (int i = 0; null == sunEjbJar && null != streams && i < streams.length; i++) {
            InputStream in = streams[i].getInputStream();
            // A stream that returns no input is skipped, and the next one is tried.
            if (null != in) {
                try {
                    sunEjbJar = SunEjbJar.createGraph(in);
                } finally {
                    // Closed even when parsing throws; that exception then leaves the constructor.
                    in.close();
                }
            }
        }
        if (null == sunEjbJar)
            sunEjbJar = new SunEjbJar();
    }

    public SunEjbJar getSunEjbJar() {
        return sunEjbJar;
    }

    public Sheet.Set[] createSheetSets(StandardData data) {
        // An empty array adds no property sets for any data.
        return new Sheet.Set[0];
    }

    public Packager getPackager() {
        return null;
    }
}
