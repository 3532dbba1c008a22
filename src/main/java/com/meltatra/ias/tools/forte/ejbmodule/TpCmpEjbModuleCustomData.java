/*
 * Builds the property sheet where the user gives each container-managed entity bean of an EJB
 * module a database schema name, and supplies the packager that writes those choices.
 * createSheetSets keeps one TpCmpEjb per bean in a map that outlives each call, links it to the
 * bean through TpCmpPackager.link, and wraps it in a SchemaProperty. Editing that property stores
 * the schema name in the TpCmpEjb and marks the module's custom data modified. Each call to
 * getPackager returns a new TpCmpPackager.
 */
package com.meltatra.ias.tools.forte.ejbmodule;

import com.meltatra.ias.tools.forte.DefaultCustomData;
import com.meltatra.ias.tools.forte.TpCmpPackager;
import com.meltatra.ias.tools.forte.ejb.TpCmpEjb;

import java.util.HashMap;
import java.util.Map;

import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.EjbStandardData;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

/**
 * The TpCMP data of an EJB module: the database schema of each CMP entity bean.
 */
public class TpCmpEjbModuleCustomData extends DefaultCustomData implements CustomDataRoot {
    /** Bean to its TpCmpEjb, kept so a new sheet shows the schemas chosen before. */
    private Map tpCmpEjbs = new HashMap();

    /**
     * One sheet set with the schema name of each bean of container-managed persistence; each
     * such bean is linked to its TpCmpEjb for the packager.
     */
    public Sheet.Set[] createSheetSets(StandardData data) {
        // The cast assumes the caller passes a module's standard data here; any other StandardData
        // throws ClassCastException.
        EjbModuleStandardData.Module module = (EjbModuleStandardData.Module) data;
        Sheet.Set ps = new Sheet.Set();
        ps.setName(NbBundle.getMessage(TpCmpEjbModuleCustomData.class, "LBL_SchemaSheet"));
        EjbStandardData.Ejb[] ejbs = module.getBaseEjbs();
        // A null bean array gives an empty sheet set rather than an exception.
        for (int i = 0; null != ejbs && i < ejbs.length; i++) {
            // Only entity beans whose persistence type is exactly "Container" get a row;
            // bean-managed entities and all other bean kinds are skipped.
            if (ejbs[i] instanceof EjbStandardData.EntityEjb &&
                "Container".equals(((EjbStandardData.EntityEjb) ejbs[i]).getPersistenceType())) {
                // The map is keyed by the bean object, so a schema chosen on an earlier sheet
                // shows again only while the module hands back the same Ejb keys.
                TpCmpEjb tpCmpEjb = (TpCmpEjb) tpCmpEjbs.get(ejbs[i]);
                if (null == tpCmpEjb) {
                    tpCmpEjb = new TpCmpEjb(ejbs[i], module);
                    tpCmpEjbs.put(ejbs[i], tpCmpEjb);
                }
                // Linking runs on every sheet build, for a reused TpCmpEjb as well as a new one.
                TpCmpPackager.link(ejbs[i], module, tpCmpEjb);
                ps.put(new SchemaProperty(ejbs[i].getEjbName(), tpCmpEjb, module));
            }
        }
        return new Sheet.Set[] {ps};
    }

    public Packager getPackager() {
        return new TpCmpPackager();
    }

    /**
     * A bean's schema name; setting it tells the module its server data changed.
     */
    static class SchemaProperty extends PropertySupport.ReadWrite {
        private TpCmpEjb tpCmpEjb;
        private EjbModuleStandardData.Module module;

        SchemaProperty(String ejbName, TpCmpEjb tpCmpEjb, EjbModuleStandardData.Module module) {
            // The bean's name is both the property's name and its display name, and the hint text
            // is formatted with it.
            super(ejbName, String.class, ejbName,
                  NbBundle.getMessage(TpCmpEjbModuleCustomData.class, "HINT_Schema", ejbName));
            this.tpCmpEjb = tpCmpEjb;
            this.module = module;
        }

        public Object getValue() {
            return tpCmpEjb.getSchemaName();
        }

        public void setValue(Object val) {
            tpCmpEjb.setSchemaName((String) val);
            // The module is told only after the new name is stored, so anything reacting to the
            // change reads the new schema.
            module.customDataModified();
        }
    }
}
