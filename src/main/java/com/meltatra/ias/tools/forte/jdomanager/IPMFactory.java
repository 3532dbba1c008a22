package com.meltatra.ias.tools.forte.jdomanager;

/**
 * Exposes only the name of a persistence manager factory instance.
 */
public interface IPMFactory {
    
    /** Gets the name of the pm factory instance.
     */
    public String getName();

}
