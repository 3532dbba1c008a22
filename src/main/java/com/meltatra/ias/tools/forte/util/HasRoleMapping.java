/*
 * Indexed-property contract for objects holding an array of RoleMappingImpl: access by index, get
 * and set of the whole array, size, and add and remove, which both return an int.
 */
package com.meltatra.ias.tools.forte.util;

public interface HasRoleMapping {


    public void setRoleMapping(int index, RoleMappingImpl vroleMapping);


    public RoleMappingImpl getRoleMapping(int index);


    public void setRoleMapping(RoleMappingImpl[] vroleMapping);


    public RoleMappingImpl [] getRoleMapping();


    public int sizeRoleMapping();


    public int addRoleMapping(
    RoleMappingImpl vroleMapping);


    public int removeRoleMapping(
    RoleMappingImpl vroleMapping);
}
