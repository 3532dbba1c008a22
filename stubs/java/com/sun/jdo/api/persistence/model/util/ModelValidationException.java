/*
 * Stand-in for the JDO persistence model's validation failure: a type code and a message.
 */
package com.sun.jdo.api.persistence.model.util;

public class ModelValidationException extends Exception {
    private final int type;

    public ModelValidationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
