package com.meltatra.ias.tools.forte;

/**
 * Shared constants of the TpCMP plugin.
 *
 */
public interface TpCmpConstants
{
    /**
     * ShadowFileManager.getFileObject appends any given suffix after the package name.
     */
    public static final String SHADOW_SUFFIX = "_JDOState";

}
