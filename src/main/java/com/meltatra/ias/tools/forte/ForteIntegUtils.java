package com.meltatra.ias.tools.forte;

import java.io.File;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;

/**
 * Forte 4 Java dependent utilities. Implemented as static utility
 * because all same methods are generally useless when applied
 * outside of the ide.
 */
public class ForteIntegUtils
{
    private ForteIntegUtils() {}


    /**
     * Builds the path of the parent folder of a given file object,
     * prefixed with the display name of its file system.
     *
     * @param fo The file object whose parent path is desired.
     *
     * @return A string describing the parent path.
     */
    public static String getParentPath(FileObject fo) 
	throws FileStateInvalidException
    {
	return fo.getFileSystem().getDisplayName() +
	    File.separator +
	    fo.getParent().getPackageName(File.separatorChar);
    }

}
