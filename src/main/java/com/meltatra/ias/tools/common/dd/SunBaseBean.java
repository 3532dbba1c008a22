/*
 * Common abstract parent of the descriptor beans, passing the comparator list and the version
 * unchanged to the schema2beans BaseBean.
 */
package com.meltatra.ias.tools.common.dd;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/**
 * Base class of the generated beans of the server's deployment descriptors.
 */
public abstract class SunBaseBean extends BaseBean {

    public SunBaseBean(Vector comparators, Version version) {
        super(comparators, version);
    }
}
