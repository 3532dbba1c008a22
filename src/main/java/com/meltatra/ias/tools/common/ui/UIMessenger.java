/*
 * ServerInstance hands one of these to each operation thread it starts, so its methods may be
 * called from those threads rather than from the one that asked for the operation.
 */
package com.meltatra.ias.tools.common.ui;

/**
 * How the server operations talk to the user: status text, notices and a configuration
 * changed by hand.
 */
public interface UIMessenger
{
    public void setStatusText(String message);

    public void setNotify(String msg);

    public void ConfigXmlChanged(String server);
}
