/*
 * Keeps a static registry that maps each module key from TpCmpShadowFileManager.getModuleKey to a
 * map from bean descriptor to TpCmpEjb. link fills the registry, and getTpCmpEjb and the inner
 * archive entries read it. getFinalJarInput turns the module's linked beans into schema archive
 * entries, while getJarInput contributes nothing. validate checks each linked bean's mapping and
 * persistence model, and checks that a CMP resource JNDI name is set when the module has any
 * linked bean. A bean counts for packaging or validation only after link has been called for it
 * with the same module.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.ejb.IASEJBModuleItem;
import com.meltatra.ias.tools.forte.ejb.IASServer;
import com.meltatra.ias.tools.forte.ejb.TpCmpEjb;
import com.sun.jdo.api.persistence.model.Model;
import com.sun.jdo.api.persistence.model.util.ModelValidationException;
import com.sun.jdo.modules.persistence.mapping.ejb.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.netbeans.modules.j2ee.server.MessageReporter;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.EjbStandardData;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.openide.util.NbBundle;

public class TpCmpPackager implements Packager, TpCmpConstants {
  /**
   * Static, so every packager instance shares it; each value is an inner map from bean descriptor
   * to TpCmpEjb.
   */
  private static Map mod2map    = new HashMap();
    ResourceBundle bundle         = NbBundle.getBundle(TpCmpPackager.class);
    /**
     * Creates the module's inner map on first use; linking the same bean twice for one module
     * replaces the earlier TpCmpEjb.
     */
    public static void link(EjbStandardData.Ejb key, EjbModuleStandardData.Module m, 
                            TpCmpEjb val) {
        Object mkey = TpCmpShadowFileManager.getModuleKey(m);
        Map map = (Map) mod2map.get(mkey);
        if (null==map) {
            map = new HashMap();
            mod2map.put(mkey,map);
        }
        map.put(key,val);
    }
    public void archiveCreated(StandardData sd) {
    }
    public ArchiveEntry[] getJarInput(StandardData sd, Collection files) {
        Reporter.info(sd);
        return new ArchiveEntry[0];
    }
    /**
     * sd must be an EjbModuleStandardData.Module or the cast below throws ClassCastException; the
     * loop first only logs each incoming object.
     */
    public ArchiveEntry[] getFinalJarInput(StandardData sd, Collection objects) {
        Reporter.info(sd);
        Iterator iter = objects.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            Reporter.info(obj.getClass()+"  "+obj);
        }
        
        EjbModuleStandardData.Module mod = (EjbModuleStandardData.Module) sd;
        EjbStandardData.Ejb[] ejbs = mod.getBaseEjbs();
        
        List retVal = new ArrayList();
        Map schemas = new HashMap();
        ArchiveEntry aRetVal = null;
        // The null test on ejbs makes a module without a bean array yield an empty result instead
        // of failing.
        for (int i=0;(ejbs!=null)&&i<ejbs.length;i++) {
            Reporter.info(ejbs[i]);
            TpCmpEjb tmp = getTpCmpEjb(ejbs[i], mod);
            if (null!=tmp) {
                // Entries are keyed by name, which is the schema name plus ".dbschema", so beans
                // sharing a schema give one entry: beans A and B both using "inv" leave only the
                // later one under "inv.dbschema".
                SchemaArchiveEntry schemaEntry = new SchemaArchiveEntry(ejbs[i],mod);
                schemas.put(schemaEntry.getName(),schemaEntry);
            }
        }
        // HashMap values come out in no defined order, so the order of the returned array is
        // unspecified.
        Collection schemaEntries = schemas.values();
        iter = schemaEntries.iterator();
        while (iter.hasNext()) {
            aRetVal = (ArchiveEntry)iter.next();
            retVal.add(aRetVal);
        }
        ArchiveEntry[] finalReturn = new ArchiveEntry[retVal.size()];
        for (int i=0;i<retVal.size();i++) {
            finalReturn[i] = (ArchiveEntry) retVal.get(i);
        }
        return finalReturn;
    }
    public boolean validate(StandardData sd, Collection files, MessageReporter mr) {
        EjbModuleStandardData.Module mod = (EjbModuleStandardData.Module) sd;
        EjbStandardData.Ejb[] ejbs = mod.getBaseEjbs();
        boolean retVal = true;
        boolean hasCmpBeans = false;

        for (int i=0;i<ejbs.length;i++) {
            TpCmpEjb custom = getTpCmpEjb(ejbs[i], mod);
            if (null!=custom) {
                hasCmpBeans = true;
                boolean mappingValid = custom.verifyMapping();
                // The AND keeps any earlier failure while the loop goes on to report every
                // remaining bean.
                retVal = mappingValid && retVal;
                if (!mappingValid)
                    mr.message(bundle,"TpCmpValidateFailue",new Object[] {ejbs[i].getEjbClass()});
                Model model = Model.DEVELOPMENT;
                // Each element of the returned collection is a ModelValidationException for the
                // bean's shadow package, with messages taken from the branded model bundle.
                Collection modelFailures = model.validate(TpCmpShadowFileManager.getShadowPackageName(ejbs[i],mod), Util.getMappingContext().getBrandedBundle("com.sun.jdo.api.persistence.model.Bundle")); 
                Iterator iter = modelFailures.iterator();
                
                while (iter.hasNext()) {
                    ModelValidationException mve = (ModelValidationException) iter.next();
                    
                    // remove the Entity.primkeyClass=java.lang.Object error since is it *not* an error
                    EjbStandardData.EntityEjb tmp = null;
                    if (ejbs[i] instanceof EjbStandardData.EntityEjb)
                        tmp = (EjbStandardData.EntityEjb)ejbs[i];
                    // Only a type 1 failure on an entity bean whose primary key class name is
                    // exactly java.lang.Object is skipped; for other bean kinds tmp stays null, so
                    // their failures are always reported.
                    if ((mve.getType() == 1) && 
                            (null!=tmp) && 
                            (tmp.getPrimKeyClass().equals(Object.class.getName()))) {
                        continue;
                    } else {
                        retVal = false;
                        mr.message(bundle, "TPModelFailure", new Object[] {ejbs[i].getEjbName(), mve.getMessage()});
                    }
                }
            }
            
        }
        
        boolean resourceDefined = true;
        // The resource check runs only when at least one bean in the module was linked.
        if (hasCmpBeans) {
            // The getter chain and charAt(0) are the check itself: a null link, a
            // non-IASEJBModuleItem custom data, or a blank name all throw into the catch, e.g. "
            // " trims to "" and charAt(0) throws.
            try {
                IASEJBModuleItem cd = (IASEJBModuleItem) mod.getCustomData(IASServer.getSingleton());
                String resourceVal = cd.getSunEjbJar().getEnterpriseBeans().getCmpResource().getJndiName();
                resourceVal.trim().charAt(0);
            } catch (Throwable t) {
                resourceDefined = false;
                mr.message(bundle,"UndefinedCmpResource",null);
                Reporter.critical(new StackTrace(t));
            }
            retVal = retVal && resourceDefined;
        }
        return retVal;
        
    }
    
    /**
     * Returns null when the module has no registry map or the bean was never linked; the lookup
     * depends on the descriptor's equals and hashCode matching the key given to link.
     */
    private TpCmpEjb getTpCmpEjb(EjbStandardData.Ejb ejb, EjbModuleStandardData.Module m) {
        Object key = TpCmpShadowFileManager.getModuleKey(m);
        Map map = (Map) mod2map.get(key);
        TpCmpEjb retVal = null;
        if (null!=map) {
            retVal = (TpCmpEjb) map.get(ejb);
        }
        return retVal;
    }
    /**
     * Resolves its bean through the registry on every call, so a bean that is not linked makes
     * both methods throw NullPointerException.
     */
    class MappingArchiveEntry implements ArchiveEntry {
        EjbStandardData.Ejb ejb;
        EjbModuleStandardData.Module m;
        
        public MappingArchiveEntry(EjbStandardData.Ejb ejb, EjbModuleStandardData.Module m) {
            this.ejb = ejb;
            this.m = m;
        }
        
        /**
         * @return Input stream.
         */
        public InputStream createInputStream() throws IOException {
            TpCmpEjb custom = getTpCmpEjb(ejb, m);
            return custom.getMappingStream();
        }
        
        /**
         * @return Name of the entry.
         */
        public java.lang.String getName() {
            TpCmpEjb custom = getTpCmpEjb(ejb, m);
            return custom.getMappingName();
        }
        
    }
    /**
     * Looks its bean up on each call rather than at construction, so it reflects the latest link;
     * both methods return null when the module has no map.
     */
    class SchemaArchiveEntry implements ArchiveEntry {
        EjbStandardData.Ejb ejb;
        EjbModuleStandardData.Module m;
         
        public SchemaArchiveEntry(EjbStandardData.Ejb ejb, EjbModuleStandardData.Module m) {
            this.ejb = ejb;
            this.m = m;
        }
        
        /**
         * @return Input stream.
         */
        public InputStream createInputStream() throws IOException {
            Object key = TpCmpShadowFileManager.getModuleKey(m);
            Map map = (Map) mod2map.get(key);
            if (null!=map) {
                TpCmpEjb custom = (TpCmpEjb) map.get(ejb);
                return custom.getSchemaStream();
            }
            return null;
        }
         
        /**
         * @return Name of the entry.
         */
        public java.lang.String getName() {
            Object key = TpCmpShadowFileManager.getModuleKey(m);
            Map map = (Map) mod2map.get(key);
            if (null!=map) {
                TpCmpEjb custom = (TpCmpEjb) map.get(ejb);
                // A schema name "orders" yields the entry name "orders.dbschema".
                return custom.getSchemaName()+".dbschema";
            }
            return null;
        }
         
    }

}
