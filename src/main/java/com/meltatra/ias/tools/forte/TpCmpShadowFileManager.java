/*
 * Static helpers that name shadow files for TpCmp EJB modules. Modules are told apart by folder,
 * and each bean's shadow is named after its class. TpCmpEjb uses these names to find a bean's
 * mapping file.
 */
package com.meltatra.ias.tools.forte;

import org.netbeans.modules.j2ee.server.datamodel.EjbModuleStandardData;
import org.netbeans.modules.j2ee.server.datamodel.EjbStandardData;

/**
 *  Names the shadow files of the CMP beans of EJB modules.
 */
public class TpCmpShadowFileManager
    extends ShadowFileManager
    implements TpCmpConstants
{
    private TpCmpShadowFileManager() { }


    /**
     *  @return The module's folder, the same for every data object read from it.
     */
    public static Object getModuleKey(EjbModuleStandardData.Module m)
    {
	// An absolute File compares equal for the same folder whether the module gave a relative or an
	// absolute path, so it can serve as a map key.
	return m.getDir().getAbsoluteFile();
    }


    /**
     *  The package name, in the sense of FileObject.getPackageName, of the
     *  bean's shadow files: the bean class followed by SHADOW_SUFFIX, as
     *  getFileObject names the shadow of the bean class file.
     */
    public static String getShadowPackageName(EjbStandardData.Ejb ejb,
					      EjbModuleStandardData.Module m)
    {
	// For example, a bean class "com.x.CartBean" gives "com.x.CartBean" followed by SHADOW_SUFFIX;
	// the module does not change the result.
	return ejb.getEjbClass() + SHADOW_SUFFIX;
    }
};
