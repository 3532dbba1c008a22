/*
 * Stand-in for the IDE's web.xml model: a web.xml read with plain DOM, giving its ejb-refs.
 */
package org.netbeans.modules.web.dd.model;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebApp {
    private final EjbRef[] ejbRefs;

    private WebApp(EjbRef[] ejbRefs) {
        this.ejbRefs = ejbRefs;
    }

    /** Reads a web.xml; a stream that is not XML throws IllegalArgumentException. */
    public static WebApp createGraph(InputStream in) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            // a DOCTYPE's DTD is not fetched
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            NodeList refs = f.newDocumentBuilder().parse(in).getElementsByTagName("ejb-ref");
            EjbRef[] ejbRefs = new EjbRef[refs.getLength()];
            for (int i = 0; i < ejbRefs.length; i++) {
                Element ref = (Element) refs.item(i);
                ejbRefs[i] = new EjbRef(text(ref, "ejb-ref-name"), text(ref, "ejb-link"));
            }
            return new WebApp(ejbRefs);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** @return the text of the element's first child element named tag, or null */
    static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return 0 == l.getLength() ? null : l.item(0).getTextContent();
    }

    public EjbRef[] getEjbRef() {
        return ejbRefs;
    }
}
