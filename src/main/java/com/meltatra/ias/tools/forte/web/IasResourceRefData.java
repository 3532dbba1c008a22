/*
 * Binds one standard resource reference of a web module to its server-specific ResourceRef in the
 * shared SunWebApp descriptor, and edits it through a JNDI-name customizer panel. Construction
 * looks up an existing ResourceRef by res-ref-name or builds a new one. getCopy clones it for a
 * dialog. updateFromCopy replaces the descriptor's entry with the edited clone under the standard
 * name. toString adds a dump of the bound ref for logging.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.ResourceRef;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.DefaultCustomData;
import com.meltatra.ias.tools.forte.util.ui.JndiNameCustomizerPanel;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.netbeans.modules.j2ee.server.CustomDialogData;
import org.netbeans.modules.j2ee.server.CustomDialogPanel;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.openide.util.HelpCtx;

public class IasResourceRefData extends DefaultCustomData implements CustomDialogData {
    static final ResourceBundle helpBundle =
        ResourceBundle.getBundle("com.meltatra.ias.tools.forte.HelpIDBundle");

    /**
     * The ResourceRef being edited; it becomes the descriptor's stored instance once
     * updateFromCopy runs with a non-null edited ref.
     */
    ResourceRef target = null;
    private SunWebApp DD = null;
    public IasResourceRefData(SunWebApp DD, WebStandardData.ResourceRefData dd) {
        this.DD = DD;
            // check if actually is part of it
            ResourceRef[] refs = DD.getResourceRef();
        if (null == target) {
            // With no break, the last matching entry is kept. For example, if refs 0 and 2 are
            // both named "jdbc/x", ref 2 becomes the target.
            for (int i=0; null != refs && i<refs.length; i++) {
                String iasRefName = refs[i].getResRefName();
                Reporter.info("ref["+i+"] = "+iasRefName);
                if (null != iasRefName && iasRefName.equals(dd.getResRefName())) {
                    target = refs[i];
                }
            }
        }
        if (null == target) {
            // No matching entry exists, so one is derived from the standard resource reference
            // data.
            target = Utilities.createIasResourceRef(dd);
        }
    } // IasResourceRefData ctor
    /**
     * Copy constructor for getCopy: same descriptor, separate cloned ResourceRef.
     */
    private IasResourceRefData(SunWebApp DD, ResourceRef target) {
        this.DD = DD;
        this.target = target;
    } // IasResourceRefData ctor

    public Component createCustomizer(StandardData standardData) {
        JPanel retVal = new JndiNameCustomizerPanel(target);
        HelpCtx.setHelpIDString(retVal,
            helpBundle.getString("resref_map"));
        return  retVal;
    } // createCustomizer


    public CustomDialogData getCopy(StandardData arg) {
        return  new IasResourceRefData(DD, (ResourceRef)target.clone());
    } // getCopy

    public void updateFromCopy(StandardData data, CustomDialogData copy) {
        WebStandardData.ResourceRefData dd = (WebStandardData.ResourceRefData)data;
        IasResourceRefData edited = (IasResourceRefData)copy;
        // Removing first keeps the descriptor from holding the old and edited refs side by side.
        if (null != target) {
            DD.removeResourceRef(target);
        }
        if (null != edited.target) {
            // The res-ref-name always comes from the standard data, whatever the dialog changed.
            edited.target.setResRefName(dd.getResRefName());
            DD.addResourceRef(edited.target);
            target = edited.target;
        }
        dd.getWebModule();
    } // updateFromCopy

    public CustomDialogPanel getPanel(StandardData arg) {
        JPanel retVal = new JndiNameCustomizerPanel(target);
        HelpCtx.setHelpIDString(retVal,
                helpBundle.getString("resref_map"));
        // Relies on the panel class implementing CustomDialogPanel; otherwise the cast throws.
        return  (CustomDialogPanel)retVal;
    } // getPanel

    public ResourceRef getDDData() {
        return target;
    } // getDDData

    /**
     * Adds the target's bean dump after the default text only when a target is bound.
     */
    public String toString() {
        String retVal = super.toString();
        if (null != target) {
            retVal += "   target = \"" + target.dumpBeanNode();
        }
        return retVal;
    } // toString
} // IasResourceRefData
