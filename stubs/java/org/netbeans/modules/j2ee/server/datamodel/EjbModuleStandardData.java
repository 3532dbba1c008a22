/*
 * Stand-in for the IDE's J2EE server API: the IDE's data of an EJB module.
 */
package org.netbeans.modules.j2ee.server.datamodel;

public interface EjbModuleStandardData {

    interface Module extends StandardData {
        EjbStandardData.Ejb[] getBaseEjbs();

        /** @return the folder that holds the module's files */
        java.io.File getDir();

        /** Tells the IDE that a server's data of this module changed. */
        void customDataModified();
    }
}
