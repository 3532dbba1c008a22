/*
 * Stand-in for the IDE's EJB module support: the data object of an EJB jar file, whose primary
 * file is the .jar, and the loader (registered in the default lookup) that recognizes such files.
 */
package com.sun.forte4j.j2ee.ejbmodule.importejbjar;

import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.ExtensionList;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.loaders.UniFileLoader;

public class EJBJarLoaderDataObject extends MultiDataObject {

    public EJBJarLoaderDataObject(FileObject jar, MultiFileLoader loader) throws DataObjectExistsException {
        super(jar, loader);
    }

    public static class Loader extends UniFileLoader {
        public Loader() {
            super(EJBJarLoaderDataObject.class.getName());
            ExtensionList jars = new ExtensionList();
            jars.addExtension("jar");
            setExtensions(jars);
        }

        protected MultiDataObject createMultiObject(FileObject primary) throws IOException {
            return new EJBJarLoaderDataObject(primary, this);
        }
    }
}
