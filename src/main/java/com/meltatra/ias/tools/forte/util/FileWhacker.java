/*
 * Deletes a file object and everything under it, or only its contents, going depth first so that
 * each folder is emptied before its own delete. Lock and I/O failures are logged and skipped
 * rather than thrown.
 */
package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.io.IOException;
import java.util.Enumeration;

import org.openide.filesystems.FileAlreadyLockedException;
import org.openide.filesystems.FileObject;

public class FileWhacker {


    /**
     * Removes the contents first and then fo itself; a failure deleting fo is logged, not thrown.
     */
    public static void whack(FileObject fo) {
        whackKids(fo);
        try {
            fo.delete();
        } catch (FileAlreadyLockedException e) {
            Reporter.error("Can't lock " + (fo != null ? fo.getName() : "") +
            " -- " + e);
        } catch (IOException e) {
            Reporter.error("Can't delete " + (fo != null ? fo.getName() : "") +
            " -- " + e);
        }
    }


    /**
     * A failing child is logged and the loop continues, so the remaining siblings are still
     * deleted.
     */
    public static void whackKids(FileObject parent) {
        Enumeration kids = parent.getChildren(false);
        while (kids.hasMoreElements()) {
            FileObject fo = null;
            try {
                Object o = kids.nextElement();
                Reporter.assertIt(o instanceof FileObject);
                fo = (FileObject)o;
                if (fo.isFolder())
                    whackKids(fo);
                fo.delete();
            } catch (FileAlreadyLockedException e) {
                Reporter.error("Can't lock " + (fo != null ? fo.getName() : "") +
                " -- " + e);
            } catch (IOException e) {
                Reporter.error("Can't delete " + (fo != null ? fo.getName() : "") +
                " -- " + e);
            }
        }
    }
}
