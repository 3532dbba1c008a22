/*
 * Binds a directory manager to the temporary directory from the global options settings, either
 * that directory itself or a path built from it plus a suffix. Each constructor initializes the
 * manager with the resolved path and then calls setHidden. An init failure is reported through a
 * failed assertion instead of being thrown.
 */
package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.io.File;

/** This class wraps the DirManager functionality with the functionality
 * provided by IasGlobalOptionsSettings.getSingleton().getTempDir()
 *
 */
public class TempDirManager extends DirManager {

  public TempDirManager() {
      File realDir = IasGlobalOptionsSettings.getSingleton().getTempDir();
      Reporter.assertIt(realDir);

      try {
          init(realDir.getPath());

      } catch (DirManagerException dme) {
          // should never happen
          Reporter.assertIt(false, dme.toString());
      }

      setHidden();
  }

  public TempDirManager(String subDir) {
      File realDir = IasGlobalOptionsSettings.getSingleton().getTempDir();
      Reporter.assertIt(realDir);

      try {
          String path = realDir.getPath();
          Reporter.info(path);

          // The suffix is appended with no separator added, so it must begin with one to land
          // inside the temp directory: "/tmp" + "/work" gives "/tmp/work".
          path = path + subDir;

          File dir = new File(path);
          // The directories are created before init runs, so init gets a path that exists.
          dir.mkdirs();

          init(dir.getPath());

      } catch (DirManagerException dme) {
          // should never happen
          Reporter.assertIt(false, dme.toString());
      }

      setHidden();
  }
}
