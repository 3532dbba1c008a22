package com.meltatra.ias.tools.forte.util;

/** Marker interface used to identify role mapping capable impls.
 *
 */
public interface RoleMappingImpl {
}
