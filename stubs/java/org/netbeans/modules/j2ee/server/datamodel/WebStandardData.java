/*
 * Stand-in for the IDE's J2EE server API: the IDE's data of a web module and its references.
 */
package org.netbeans.modules.j2ee.server.datamodel;

public interface WebStandardData {

    interface WebModule extends StandardData {
        WebDDData getDD();

        /** Tells the IDE that a server's data of this module changed. */
        void customDataModified();
    }

    /** The module's web.xml. */
    interface WebDDData {
        EjbRefData[] getEjbRefs();

        ResourceRefData[] getResourceRefs();
    }

    interface EjbRefData extends StandardData {
        String getEjbRefName();

        String getEjbLink();

        WebModule getWebModule();
    }

    interface ResourceRefData extends StandardData {
        String getResRefName();

        WebModule getWebModule();
    }
}
