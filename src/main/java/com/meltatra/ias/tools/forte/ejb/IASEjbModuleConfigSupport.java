package com.meltatra.ias.tools.forte.ejb;

import com.meltatra.ias.tools.forte.DefaultConfigSupport;

import java.io.IOException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;

/**
 * The application server's EJB module settings: an IASEJBModuleItem per module.
 */
public class IASEjbModuleConfigSupport extends DefaultConfigSupport
    implements EjbModuleConfigSupport {

    /**
     * Returns module-level data only; other data, such as a single bean, gets null.
     */
    public CustomDataRoot getCustomData(StandardData data, ConfigInputStream[] streams)
        throws IOException {
        if (data instanceof EjbModuleStandardData.Module)
            return new IASEJBModuleItem(streams);
        return null;
    }
}
