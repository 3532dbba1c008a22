package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.openide.TopManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.filesystems.Repository;
import org.openide.util.NbBundle;

/**
 *  Tool to manage and generate shadowFileSystems, and install shadowable
 *  FileObjects.
 */
public class ShadowFileManager
{
    private static FileSystem hiddenSystem = null;
    private static HashMap prefixMap = new HashMap();
    private static Map replacementPackages;

    static {
	Repository rep = TopManager.getDefault().getRepository();
	LocalFileSystem localSystem = null;
	localSystem = new LocalFileSystem();
	String front = System.getProperty("java.io.tmpdir");
	String fs = File.separator;
	File f = new File(front + fs + "ShadowDir" + prefixMap.size());
	Reporter.info(f);
	f.mkdirs();
	f.deleteOnExit();
	try {
	    localSystem.setRootDirectory(f);
	} catch (Throwable t) {
	    Reporter.critical(new StackTrace(t));
	}
	Reporter.info(hiddenSystem);
	// Reuses a file system already registered under the same system name rather than adding a
	// second one.
	FileSystem other = rep.findFileSystem(localSystem.getSystemName());
	if (null != other) {
	    hiddenSystem = other;
	} else {
	    hiddenSystem = localSystem;
	    rep.addFileSystem(hiddenSystem);
	}

	//start from an empty shadow directory
	cleanContents(hiddenSystem.getRoot());

	// Turning an Exposer into text names the shadow file system.
	Reporter.verbose(new Exposer(hiddenSystem));

	replacementPackages = new HashMap();
    }


    protected ShadowFileManager() { }


    /**
     *  Gives direct access to the filesystem which is handling the shadow cmp
     *  stubs. Use care when doing anything with this object.
     *
     *  @return A private shadow filesystem.
     *  @see #getFileObject
     */
    public static FileSystem getHiddenSystem()
    {
	return hiddenSystem;
    }


    /**
     *  Provides a pointer to a shadow filesystem in a private hidden file
     *  to a source file.
     *
     *  @param fo The file to be shadowed.
     *  @return A shadow file, or null if it could not be created.
     *  @see #getHiddenSystem
     */
    public static FileObject getFileObject(String modulePrefix,
					   FileObject fo,
					   String suffix,
					   String ext)
    {
	Reporter.assertIt(fo, "nothing casts no shadow");

	FileObject shadow = null;
	String hiddenPrefix = null;
	FileSystem key = null;
	String nameToShadow = null;
	try
	{
	    key = fo.getFileSystem();

	    Reporter.info(key);
	    hiddenPrefix = (String)prefixMap.get(key);
	    Reporter.info(hiddenPrefix);
	    if (null == hiddenPrefix) {
		hiddenPrefix = "pcImpl" + prefixMap.size() + '/';
		prefixMap.put(key, hiddenPrefix);
	    }

	    nameToShadow = cleansePackageName(fo.getPackageName('/'));
	    // A blank or all-space modulePrefix adds no path level.
	    if (null != modulePrefix && modulePrefix.trim().length() > 0) {
		hiddenPrefix = hiddenPrefix + modulePrefix + '/';
	    }
	    if (null != suffix) {
		nameToShadow = nameToShadow + suffix;
	    }

	    nameToShadow = hiddenPrefix + nameToShadow;
	    nameToShadow = nameToShadow + '.' + ext;
	    shadow = hiddenSystem.findResource(nameToShadow);

	    if (null == shadow) {
		shadow = FileUtil.createData(hiddenSystem.getRoot(),
					     nameToShadow);
	    }
	}
	catch (Throwable t) {
	    Reporter.critical(fo);
	    Reporter.critical(fo.getPackageName(File.separatorChar));
	    Reporter.critical(suffix);
	    Reporter.critical(ext);
	    Reporter.critical(nameToShadow);
	    Reporter.critical(null == nameToShadow ? null : nameToShadow.replace('/', File.separatorChar));
	    Reporter.critical(new StackTrace(t));
	}

	Reporter.info("exit: " + hiddenSystem + '/' + shadow);
	return shadow;
    }

    /**
     * Replaces each path part that is not a Java identifier. For example, com/1abc/Foo becomes
     * com/validPackageComponentID0/Foo. Empty parts are skipped, and an empty candidate throws at
     * deleteCharAt(-1).
     */
    private static String cleansePackageName(String candidate)
    {
	StringTokenizer toker = new StringTokenizer(candidate, "/");
	String token = null;
	StringBuffer retVal = new StringBuffer();

	while(toker.hasMoreTokens()) {
	    token = toker.nextToken();

	    char [] tokenChars = new char[token.length()];
	    token.getChars(0, token.length(), tokenChars, 0);
	    boolean testResult = true;

	    for(int k=0; testResult && k < tokenChars.length; ++k) {
		if (0 == k) {
		    testResult = Character.isJavaIdentifierStart(tokenChars[k]);
		} else {
		    testResult = Character.isJavaIdentifierPart(tokenChars[k]);
		}
	    }

	    if (!testResult) {
		retVal.append(getValidPackageComponent(token));
	    } else {
		retVal.append(token);
	    }

	    retVal.append('/');
	}

	// Drops the trailing '/' added after the last part.
	retVal.deleteCharAt(retVal.length()-1);
	return retVal.toString();
    }

    /**
     *  In a perfect world, you'd always get an acceptable valid package name
     *  without resorting to this kind of trickery. This method encapsulates
     *  a way of solving the mapping of invalid java identifiers to valid ones.
     */
    private static String getValidPackageComponent(String token)
    {
	// The same token always maps to the same replacement. New ones are numbered from the map size,
	// so numbers follow first appearance.
	String retVal = (String)replacementPackages.get(token);

	if (null == retVal) {
	    retVal = "validPackageComponentID"
		+ replacementPackages.size();
	    replacementPackages.put(token, retVal);
	}

        return retVal;
    }


    /**
     *  Removes the hidden file system from the repository and deletes its
     *  contents.
     */
    public static void releaseFileSystems()
    {
	Repository rep = TopManager.getDefault().getRepository();
	// Removed from the repository before cleaning, and hiddenSystem keeps pointing at it
	// afterwards.
	rep.removeFileSystem(hiddenSystem);

	FileObject fso = hiddenSystem.getRoot();

	try {
	    cleanContents(fso);
	}
	catch(Throwable t) {
	    Reporter.critical(new StackTrace(t));
	}
    }

    /**
     *  Deletes any contents in directory of pcImpl files for reuse.
     */
    private static void cleanContents(FileObject root)
    {
	FileObject [] files = root.getChildren();
	try {
	    for(int i=0; null != files && i < files.length; ++i) {
		files[i].delete();
	    }
	} catch (IOException ioe) {
	   Reporter.critical(new StackTrace(ioe));
	}
    }

    static class Exposer
    {
	private FileSystem fs;

	Exposer(FileSystem fs)
	{
	    this.fs = fs;
	}

	public String toString()
	{
	    return NbBundle.getMessage(getClass(), "Msg_exposer", new Object[] {fs});
	}
    }
};
