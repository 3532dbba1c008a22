/*
 * Finds a CMP bean's database schema file in the module folder and its mapping file as a shadow of
 * the bean class file. It exposes streams over both and checks that both exist. The schema name
 * can be changed later, and each later lookup uses the current name.
 */
package com.meltatra.ias.tools.forte.ejb;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.TpCmpConstants;
import com.meltatra.ias.tools.forte.TpCmpShadowFileManager;
import com.meltatra.ias.tools.forte.util.DirManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.EjbStandardData;
import org.openide.filesystems.FileObject;

/**
 * One CMP bean's schema, a NAME.dbschema file in the module's folder, and its mapping, the shadow
 * of the bean class file in the hidden shadow file system.
 */
public class TpCmpEjb implements TpCmpConstants {
    private static final String SCHEMA_EXT = ".dbschema";
    private EjbStandardData.Ejb ejb;
    private EjbModuleStandardData.Module module;
    private File dir;
    private String schemaName;

    /**
     * The schema starts as the first .dbschema file of the module's folder in name order, or
     * null when the folder has none.
     */
    public TpCmpEjb(EjbStandardData.Ejb ejb, EjbModuleStandardData.Module module) {
        this.ejb = ejb;
        this.module = module;
        dir = module.getDir();
        // The list is sorted so the choice does not depend on the file system's order. For
        // example, "b.dbschema", "a.dbschema" and "x.txt" give the schema name "a".
        String[] names = dir.list();
        Arrays.sort(names);
        for (int i = 0; null == schemaName && i < names.length; i++)
            if (names[i].endsWith(SCHEMA_EXT))
                schemaName = names[i].substring(0, names[i].length() - SCHEMA_EXT.length());
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String name) {
        schemaName = name;
    }

    public InputStream getSchemaStream() throws IOException {
        // The caller owns and must close the stream; a missing file throws FileNotFoundException.
        return new FileInputStream(getSchemaFile());
    }

    /**
     * @return The mapping file's path in the archive: the shadow package name as folders.
     */
    public String getMappingName() {
        // For example, a shadow package name "com.x.CartBean" plus the suffix becomes
        // "com/x/CartBean" plus the suffix, with ".mapping" at the end.
        return TpCmpShadowFileManager.getShadowPackageName(ejb, module).replace('.', '/') + ".mapping";
    }

    public InputStream getMappingStream() throws IOException {
        FileObject fo = getMappingFile();
        // Null when no mapping file can be found; otherwise the caller must close the stream.
        return null == fo ? null : fo.getInputStream();
    }

    public boolean verifyMapping() {
        // The null check comes first, so getSchemaFile is reached only with a name. The result is
        // true only when the schema is a regular file and the mapping was found.
        return null != schemaName && getSchemaFile().isFile() && null != getMappingFile();
    }

    private File getSchemaFile() {
        // Built from the current schemaName, so setSchemaName changes which file the stream and
        // the check use.
        return new File(dir, schemaName + SCHEMA_EXT);
    }

    /**
     * Shadows the bean class file (.java or .class) of the mounted module folder, under the
     * folder's name; null when the module has no such file.
     */
    private FileObject getMappingFile() {
        try {
            FileObject root = new DirManager(dir).getRoot();
            String path = ejb.getEjbClass().replace('.', '/');
            // The source file is tried first; the compiled class is the fallback.
            FileObject src = root.getFileObject(path + ".java");
            if (null == src)
                src = root.getFileObject(path + ".class");
            if (null != src)
                return TpCmpShadowFileManager.getFileObject(dir.getName(), src, SHADOW_SUFFIX, "mapping");
        } catch (Throwable t) {
            Reporter.critical(new StackTrace(t));
        }
        return null;
    }
}
