/*
 * Converts standard web-module references into server-descriptor references. Each method returns a
 * new bean carrying the reference's name, and the EJB variant also derives a JNDI name from the
 * ejb-link.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.EjbRef;
import com.meltatra.ias.tools.common.dd.ResourceRef;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;

/**
 * Builds the server's references from the standard ones of web.xml.
 */
public class Utilities {

    private Utilities() {}

    /**
     * A new ejb-ref of the same name whose JNDI name is "ejb/" plus the ejb-link (just "ejb/"
     * without a link), as IASWebConfigSupport.addOneEjbRef fills an empty one.
     */
    public static EjbRef createIasEjbRef(WebStandardData.EjbRefData ref) {
        EjbRef e = new EjbRef();
        e.setEjbRefName(ref.getEjbRefName());
        String link = ref.getEjbLink();
        // An ejb-link of CartBean gives ejb/CartBean, and a null link gives ejb/.
        e.setJndiName("ejb/" + (null == link ? "" : link));
        return e;
    }

    /**
     * A new resource-ref of the same name; its JNDI name is left for the user to set.
     */
    public static ResourceRef createIasResourceRef(WebStandardData.ResourceRefData ref) {
        ResourceRef r = new ResourceRef();
        r.setResRefName(ref.getResRefName());
        return r;
    }
}
