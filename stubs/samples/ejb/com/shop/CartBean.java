package com.shop;

/** The session bean of a shopping cart. */
public class CartBean {
}
