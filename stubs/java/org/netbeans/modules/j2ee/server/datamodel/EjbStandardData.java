/*
 * Stand-in for the IDE's J2EE server API: the IDE's data of an enterprise bean.
 */
package org.netbeans.modules.j2ee.server.datamodel;

public interface EjbStandardData {

    interface Ejb extends StandardData {
        String getEjbName();

        String getEjbClass();
    }

    interface EntityEjb extends Ejb {
        String getPrimKeyClass();

        /** @return "Container" or "Bean" */
        String getPersistenceType();
    }
}
