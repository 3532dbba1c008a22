/*
 * Unpacks every entry of the jar into a folder beside it and mounts that folder once extraction
 * finishes. Any failure is logged with its stack trace, and nothing is mounted after a failure.
 * Files already written stay on disk.
 */
package com.meltatra.ias.tools.forte.ejbmodule;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.util.DirManager;
import com.sun.forte4j.j2ee.ejbmodule.importejbjar.EJBJarLoaderDataObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * Extracts an EJB jar into a folder beside it named after the jar, e.g. cart.jar into cart/, and
 * mounts that folder.
 */
public class ImportEjbModuleImpl implements ImportEjbModuleInterface {

    public void performAction(EJBJarLoaderDataObject moduleObject) {
	FileObject jarObject = moduleObject.getPrimaryFile();
	File jar = FileUtil.toFile(jarObject);
	// FileObject.getName has no extension, so cart.jar in /work gives /work/cart.
	File dir = new File(jar.getParentFile(), jarObject.getName());
	try {
	    JarFile jarFile = new JarFile(jar);
	    try {
		for (Enumeration e = jarFile.entries(); e.hasMoreElements();) {
		    JarEntry entry = (JarEntry) e.nextElement();
		    File out = new File(dir, entry.getName());
		    if (entry.isDirectory()) {
			out.mkdirs();
			continue;
		    }
		    // A file entry can come before any entry for its folder, so its parent is created
		    // first.
		    out.getParentFile().mkdirs();
		    InputStream in = jarFile.getInputStream(entry);
		    // FileOutputStream replaces any existing file of the same name.
		    OutputStream os = new FileOutputStream(out);
		    try {
			FileUtil.copy(in, os);
		    } finally {
			// Both streams are closed even when the copy fails, and the jar is closed in the outer
			// finally.
			in.close();
			os.close();
		    }
		}
	    } finally {
		jarFile.close();
	    }
	    // The DirManager is not kept; only creating it matters, and it runs only after every entry
	    // was written.
	    new DirManager(dir);
	} catch (Exception e) {
	    Reporter.error(new StackTrace(e));
	}
    }
}
