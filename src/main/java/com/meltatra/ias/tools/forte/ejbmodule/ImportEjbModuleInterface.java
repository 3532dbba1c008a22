package com.meltatra.ias.tools.forte.ejbmodule;

import com.sun.forte4j.j2ee.ejbmodule.importejbjar.EJBJarLoaderDataObject;

/**
 *   This interface is used for dynamic loading of the ImportEjbModuleImpl class,
 *   which extracts an EJB jar to disk.
 */
public interface ImportEjbModuleInterface {

    /**
     * Extracts the jar of moduleObject.
     */
    public void performAction(EJBJarLoaderDataObject moduleObject);
}
