package com.meltatra.ias.tools.forte.i18n;

import org.openide.nodes.Node;

/**
*   This interface is used for dynamic loading of the ImportLocalizedJSP class
*   which is used to import localized jsp pages
*
*/
public interface ImportLocalizedJSPInterface {

    /**
    *   The node must be set before the GUI is opened
    */
    public void setNode(Node selNode);
            
    /**
    *   Open the GUI used to import localized jsp files
    */
    public void setVisible(boolean b);

    /**
    *   Check if NLS is enabled for this module
    *   @param selNode The selected node must be WEB-INF
    */
    public boolean isNLSDefined(Node selNode);
    
}
