/*
 * Turns one persistence-manager factory bean into a resources document that holds a single
 * pmf-resource element, then writes it to the named file. The element's description and four
 * attributes come straight from the bean's getters, and each extended parameter becomes an
 * other-property child carrying its name, value and description. Failures are logged, not thrown.
 */
package com.meltatra.ias.tools.forte.jdomanager;

import com.meltatra.ias.tools.common.dd.datasource.Otherproperty;
import com.meltatra.ias.tools.common.dd.datasource.PmfResource;
import com.meltatra.ias.tools.common.dd.datasource.Resources;
import com.meltatra.ias.tools.common.deploy.NameValuePair;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.io.FileOutputStream;

public class PMFXmlUtil {
    
    
    /** Converts Deployment descriptor Bean to a Xml file.
     */
    public static void beanToXml(PMFactoryBean bn, String fname) {
        try {
            // Element for the pm factory resource
            PmfResource pmfResource = new PmfResource();
            pmfResource.setDescription(bn.getDescription());
            pmfResource.setAttributeValue("jndi-name", bn.getJndiName());
            pmfResource.setAttributeValue("factory-class", bn.getFactoryClassName());
            pmfResource.setAttributeValue("enabled", bn.getEnabled());
            pmfResource.setAttributeValue("jdbc-resource-jndi-name", bn.getDataSourceName());            
   
            //create elements 'other-property' for the pm factory class properties
            NameValuePair[] params = bn.getExtParams();
            // A null or empty parameter array gives a resource with no other-property children.
            if (params != null && params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    Otherproperty prop = new Otherproperty();
                    prop.setAttributeValue("name",params[i].getParamName());
                    prop.setAttributeValue("value",params[i].getParamValue());
                    prop.setDescription(params[i].getParamDescription());
                    pmfResource.addOtherproperty(prop);
                }
            }
            
            // Resources bean
            Resources res = new Resources();
            res.addPmfResource(pmfResource);
            // The whole tree is logged before the file is opened, so the log shows the intended
            // content even when the write fails.
            Reporter.info(res.dumpBeanNode());
            FileOutputStream out = new FileOutputStream(fname);
            // The finally block closes the stream even if writing fails; that exception still
            // reaches the catch below.
            try {
                res.write(out);
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            // Every exception, such as an unwritable path in fname, is logged and swallowed, so
            // callers get no sign of failure.
            Reporter.error(new StackTrace(ex));
        }
        
        return;
    }

}
