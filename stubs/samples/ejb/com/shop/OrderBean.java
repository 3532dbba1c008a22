/*
 * An abstract class whose only members are the id getter and setter.
 */
package com.shop;

/** The CMP entity bean of an order. */
public abstract class OrderBean {
    public abstract String getId();
    public abstract void setId(String id);
}
