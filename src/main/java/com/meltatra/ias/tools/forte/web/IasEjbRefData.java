/*
 * Binds one standard EJB reference of a web module to its server-specific EjbRef in the shared
 * SunWebApp descriptor, and exposes it for editing through a JNDI-name customizer panel. The
 * public constructor finds or creates the EjbRef. getCopy hands the dialog a cloned EjbRef to
 * edit, and updateFromCopy then swaps that clone into the descriptor in place of the current one.
 * Edits reach the descriptor only through updateFromCopy, not through the panel itself.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.EjbRef;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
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

public class IasEjbRefData extends DefaultCustomData implements CustomDialogData {
static final ResourceBundle helpBundle =
    ResourceBundle.getBundle("com.meltatra.ias.tools.forte.HelpIDBundle");

/**
 * The EjbRef this object edits; after a successful updateFromCopy it is the instance stored in DD.
 */
EjbRef target = null;
private SunWebApp DD = null;
public IasEjbRefData(SunWebApp DD, WebStandardData.EjbRefData dd) {
    Reporter.info("C1 arg1="+DD);
    Reporter.info("C1 arg2="+dd);
    this.DD = DD;
    Reporter.info("Searching for match to "+dd.getEjbRefName());
    // check if actually is part of it
    EjbRef[] refs = DD.getEjbRef();
    if (null == target) {
        // Every entry is checked and there is no break, so if several EjbRefs share the standard
        // ref name, the last one wins.
        for (int i=0; null != refs && i<refs.length; i++) {
            String iasRefName = refs[i].getEjbRefName();
            Reporter.info("ref["+i+"] = "+iasRefName);
            if (null != iasRefName && iasRefName.equals(dd.getEjbRefName())) {
                target = refs[i];
            }
        }
    }
    if (null == target) {
        // No entry with that name exists, so a new EjbRef is built from the standard data.
        target = Utilities.createIasEjbRef(dd);
    }
} // IasEjbRefData ctor
/**
 * Used only by getCopy: the copy shares the descriptor but holds its own cloned EjbRef, so dialog
 * edits leave the live entry untouched until updateFromCopy.
 */
private IasEjbRefData(SunWebApp DD, EjbRef target) {
    Reporter.info("C2 arg1="+DD);
    Reporter.info("C2 arg2="+target);
    this.DD = DD;
    this.target = target;
} // IasEjbRefData ctor(copy currying)
public EjbRef getDDData() {
    return target;
}
public Component createCustomizer(StandardData standardData) {
    JPanel retVal = new JndiNameCustomizerPanel(target);
    HelpCtx.setHelpIDString(retVal,
        helpBundle.getString("webapp_ejbref_map"));
    return  retVal;
} // createCustomizer

public CustomDialogData getCopy(StandardData arg) {
    return  new IasEjbRefData(DD, (EjbRef)target.clone());
} // getCopy

public void updateFromCopy(StandardData data, CustomDialogData copy) {
    Reporter.info("DD=="+DD);
    WebStandardData.EjbRefData dd = (WebStandardData.EjbRefData)data;
    Reporter.info(data);
    Reporter.info(copy);
    IasEjbRefData edited = (IasEjbRefData)copy;
    // The old entry is removed before the edited one is added, so DD never holds both for the same
    // name.
    if (null != target) {
        DD.removeEjbRef(target);
    }
    if (null != edited.target) {
        // The name is forced back to the standard ref name, so editing in the dialog cannot detach
        // the mapping from its reference.
        edited.target.setEjbRefName(dd.getEjbRefName());
        DD.addEjbRef(edited.target);
        target = edited.target;
    }
    dd.getWebModule();
} // updateFromCopy

public CustomDialogPanel getPanel(StandardData arg) {
    Reporter.info(arg);
    Reporter.verbose(new StackTrace());
    JPanel retVal = new JndiNameCustomizerPanel(target);
    HelpCtx.setHelpIDString(retVal,
            helpBundle.getString("ejbref_map"));
    // The cast needs JndiNameCustomizerPanel to implement CustomDialogPanel, or it throws
    // ClassCastException.
    return  (CustomDialogPanel)retVal;
} // getPanel
} // IasEjbRefData
