/*
 * Stand-in for the schema2beans runtime's GenBeans.Version of older IDE releases: the generated
 * beans pass "new GenBeans.Version(major, minor, micro)" to BaseBean, while the served
 * schema2beans jar has that class only as org.netbeans.modules.schema2beans.Version.
 */
package org.netbeans.modules.schema2beans;

public class GenBeans {

    /**
     * The version of the bean generator that wrote a bean class.
     */
    public static class Version extends org.netbeans.modules.schema2beans.Version {

        public Version(int major, int minor, int micro) {
            super(major, minor, micro);
        }
    }
}
