/*
 * Plugs the EJB module configuration into the NetBeans J2EE server support by extending
 * DefaultConfigSupport.
 */
package com.meltatra.ias.tools.forte.ejbmodule;

import com.meltatra.ias.tools.forte.DefaultConfigSupport;

import java.io.IOException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;

/** Supplies the custom data for an EJB module's standard data.
*/

public class TpCmpEjbModuleConfigSupport extends DefaultConfigSupport
                                                implements EjbModuleConfigSupport{

    /**
     * Only module-level standard data gets a new TpCmpEjbModuleCustomData; any other StandardData
     * yields null, and the streams are not read.
     */
    public CustomDataRoot getCustomData(StandardData standardData,
        ConfigInputStream[] streams) throws IOException {
        TpCmpEjbModuleCustomData retval=null;
        if (standardData instanceof EjbModuleStandardData.Module) {
            retval=new TpCmpEjbModuleCustomData();
        }
        return retval;
    }

    /**
     * Left empty, so creating a component writes nothing to the output streams.
     */
    public void newComponentCreated(String ddName, ConfigOutputStream[] os)
        throws IOException {

    }

}
