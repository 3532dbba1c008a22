/*
 * Stand-in for the IDE's web.xml model: one ejb-ref of a web.xml.
 */
package org.netbeans.modules.web.dd.model;

public class EjbRef {
    private final String name;
    private final String link;

    EjbRef(String name, String link) {
        this.name = name;
        this.link = link;
    }

    /** @return the ejb-ref-name, or null */
    public String getEjbRefName() {
        return name;
    }

    /** @return the ejb-link, or null */
    public String getEjbLink() {
        return link;
    }
}
