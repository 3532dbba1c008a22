package com.meltatra.ias.tools.common.ui;

/**
 * How the server operations talk to the user: status text, notices, errors, progress and a
 * configuration changed by hand.
 */
public interface UIMessenger
{
    public void setStatusText(String message);

    public void setNotify(String msg);

    public void setErrorMsg(String msg, String title);

    public void setProgressLevel(int level);

    public void setProgressMessage(String msg);

    public void ConfigXmlChanged(String server);
}
