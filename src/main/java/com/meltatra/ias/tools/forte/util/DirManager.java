/*
 * Mounts a local directory as a LocalFileSystem in the IDE repository, reusing one already mounted
 * at the same directory, and can delete its contents, unmount it and remove the directory. The
 * constructors run init, which resolves the path, fetches the repository and then mounts, in that
 * order, because the mount check asserts both the repository and the path. isMounted doubles as
 * the lookup that sets lfs, which the other methods read.
 */
package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import org.openide.TopManager;
import org.openide.filesystems.FileAlreadyLockedException;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.LocalFileSystem;
import org.openide.filesystems.Repository;

public class DirManager {


    public DirManager() {}


    public DirManager(String aDirName)
    throws DirManagerException {
	init(aDirName);
    }


    public DirManager(File aDir)
    throws DirManagerException {
	init(aDir);
    }


    public String getDirName() {
	return dirName;
    }


    public FileSystem getFileSystem() {
	return lfs;
    }


    public FileObject getRoot() {
	return lfs.getRoot();
    }


    public void refresh() {
	getRoot().refresh();
    }


    /**
     * Refreshes first so the deletion walks the children currently on disk rather than the cached
     * ones.
     */
    public void whack() {
	refresh();
	whackKids(getRoot());
    }


    /**
     * Works depth first: each folder is emptied by the recursive call before its own delete. A
     * lock or I/O failure is logged and the loop goes on with the next child, so one entry that
     * cannot be deleted does not stop the rest.
     */
    public void whackKids(FileObject parent) {
	Enumeration kids = parent.getChildren(false);
	while (kids.hasMoreElements()) {
	    FileObject fo = null;
	    try {
		Object o = kids.nextElement();
		Reporter.assertIt(	o instanceof FileObject);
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


    /**
     * dump organized content
     */
    public String toString() {
	// nesting is static, so it is reset here and the dump starts with no indentation.
	nesting = 0;
	FileObject fo = lfs.getRoot();
	return dumpFolder(fo);
    }


    /**
     * With kill true, the contents are deleted, the file system is unmounted and then the
     * directory itself is deleted. With kill false, it is only unmounted. Any Throwable is logged
     * at info level and not rethrown.
     */
    public void release(boolean kill) {
	try {
	    if (lfs != null) {
		if (kill)
		    whack();
		if (isMounted())
		    repo.removeFileSystem(lfs);
		if (kill)
		    dir.delete();
	    }
	} catch (Throwable t) {Reporter.info(new StackTrace(t));}
    }


    //
    // INTERNALS
    //


    protected void init(String aDirName)
    throws DirManagerException {
	Reporter.assertIt(aDirName);
	init(new File(aDirName));
    }


    /**
     * Any Throwable from the three steps is rethrown wrapped in a DirManagerException.
     */
    protected void init(File aDir)
    throws DirManagerException {
	Reporter.assertIt(aDir);
	try {
	    setupDirName(aDir);
	    getRepo();
	    mount();
	} catch (Throwable t) {
	    throw new DirManagerException(t);
	}
    }


    protected void setHidden() {
	Reporter.assertIt(lfs);
    }


    /**
     * dirName prefers the canonical path and falls back to the plain path when resolving it
     * throws.
     */
    private void setupDirName(File aDir) {
	dir = aDir;
	Reporter.assertIt(dir);
	Reporter.assertIt(dir.exists());
	Reporter.assertIt(dir.isDirectory());
	try {
	    dirName = dir.getCanonicalPath();
	} catch (IOException e) {
	    dirName = dir.getPath();
	}
	Reporter.assertIt(dirName);
    }


    private void getRepo() {
	repo = TopManager.getDefault().getRepository();
	Reporter.assertIt(repo);
    }


    private void mount() {
	if (isMounted())
	    return;
	doMount();
    }


    /**
     * Clears lfs and then sets it to the mounted LocalFileSystem whose root equals dir, if there
     * is one; mount and release rely on this side effect.
     */
    private boolean isMounted() {
	Reporter.assertIt(repo);
	Reporter.assertIt(dirName);
	lfs = null;
	Enumeration all = repo.getFileSystems();
	while (all.hasMoreElements()) {
	    Object o = all.nextElement();
	    if (o instanceof LocalFileSystem) {
		LocalFileSystem alfs = (LocalFileSystem)o;
		// Compares against the File that was passed in, by File.equals on its pathname, not
		// against the canonical dirName.
		if (alfs.getRootDirectory().equals(dir)) {
		    lfs = alfs;
		    Reporter.verbose("FS already Mounted..." + alfs);
		    return true;
		}
	    }
	}
	return false;
    }


    /**
     * On a veto or I/O error, lfs is reset to null and the error is only logged, not thrown.
     */
    private void doMount() {
	Reporter.assertIt(repo);
	lfs = new LocalFileSystem();
	try {
	    lfs.setRootDirectory(dir);
	    repo.addFileSystem(lfs);
	    Reporter.info("Mounted new FileSystem!");
	} catch (PropertyVetoException e) {
	    lfs = null;
	    Reporter.crit("Can't mount FileSystem!" + e);
	} catch (IOException e) {
	    lfs = null;
	    Reporter.crit("Can't mount FileSystem!" + e);
	}
    }


    /**
     * Indents two spaces per nesting level, puts folders in angle brackets and lists files one
     * level deeper than their folder. For example, root a holding folder b with file c gives the
     * three lines "<a>", "  <b>" and "    c".
     */
    private String dumpFolder(FileObject fo) {
	String prepend = "";
	for (int j = 0; j < nesting; j++)
	    prepend += "  ";
	nesting++;
	String s = prepend + "<" + fo.getName() + ">" + '\n';
	prepend += "  ";
	FileObject[] fos = fo.getChildren();
	for (int i = 0; i < fos.length; i++) {
	    if (fos[i].isFolder())
		s += dumpFolder(fos[i]);
	    else
		s += prepend + fos[i].getName() + '\n';
	}
	nesting--;
	return s;
    }


    private String dirName = null;
    private LocalFileSystem lfs = null;
    private Repository repo = null;
    private File dir = null;
    /**
     * Shared by every instance; holds the current depth while dumpFolder recurses.
     */
    private static int nesting = 0;
}
