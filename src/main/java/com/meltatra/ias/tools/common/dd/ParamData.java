package com.meltatra.ias.tools.common.dd;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Version;

/**
 * Base class of the generated parameter beans (param-name, param-type, param-values,
 * default-value and helpID elements).
 */
public abstract class ParamData extends SunBaseBean {

    public ParamData(Vector comparators, Version version) {
        super(comparators, version);
    }
}
