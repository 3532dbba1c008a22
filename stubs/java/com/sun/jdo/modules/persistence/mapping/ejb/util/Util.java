/*
 * Stand-in for the IDE's CMP mapping utilities: the source element node factory and the mapping
 * context whose branded bundles are plain resource bundles.
 */
package com.sun.jdo.modules.persistence.mapping.ejb.util;

import java.util.ResourceBundle;

import org.openide.src.nodes.ElementNodeFactory;
import org.openide.util.NbBundle;

public class Util {
    private static final ElementNodeFactory NODE_FACTORY = new ElementNodeFactory() {
    };
    private static final MappingContext CONTEXT = new MappingContext();

    public static ElementNodeFactory getElementNodeFactory() {
        return NODE_FACTORY;
    }

    public static MappingContext getMappingContext() {
        return CONTEXT;
    }

    public static class MappingContext {
        public ResourceBundle getBrandedBundle(String name) {
            return NbBundle.getBundle(name);
        }
    }
}
