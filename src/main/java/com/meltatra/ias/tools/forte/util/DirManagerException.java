/*
 * Checked exception for DirManager setup. The Throwable constructor keeps only the cause's
 * toString text as the message, not the cause object.
 */
package com.meltatra.ias.tools.forte.util;

public class DirManagerException extends Exception {


    public DirManagerException() {}


    public DirManagerException(String msg) {
        super(msg);
    }


    public DirManagerException(Throwable e) {
        this(e.toString());
    }
}
