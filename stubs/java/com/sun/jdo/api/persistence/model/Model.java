/*
 * Stand-in for the JDO persistence model of the IDE's CMP support: validation answers the
 * failures the host registered for a class, and none for any other class.
 */
package com.sun.jdo.api.persistence.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import com.sun.jdo.api.persistence.model.util.ModelValidationException;

public class Model {
    public static final Model DEVELOPMENT = new Model();

    private final Map failures = new HashMap();

    /** Registers a failure that validating className will report. */
    public synchronized void addFailure(String className, ModelValidationException failure) {
        Collection list = (Collection) failures.get(className);
        if (list == null) {
            list = new ArrayList();
            failures.put(className, list);
        }
        list.add(failure);
    }

    /** @return the ModelValidationExceptions known for className */
    public synchronized Collection validate(String className, ResourceBundle bundle) {
        Collection list = (Collection) failures.get(className);
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
