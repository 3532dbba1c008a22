package com.meltatra.ias.tools.forte.globalsettings;

import java.beans.PropertyEditorSupport;

/**
 * Tags are the shared severityNames array itself, not a copy.
 */
public class ReporterLevelEditor extends PropertyEditorSupport {
    
    /** Fetch a list of all tags handled by this editor! */
    public String[] getTags() {
        return(IReporterEnum.severityNames);
    }
    
    public String getJavaInitializationString() {
        return("\"" + getValue() + "\"");
    }
    
}
