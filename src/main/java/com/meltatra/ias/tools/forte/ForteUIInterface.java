/*
 * Routes UIMessenger calls to the IDE. Status text and plain messages go to the default
 * TopManager, errors go to NotifyUtil, and progress calls go to a Progress held in a static field
 * shared by all callers. The one instance is created lazily by getUIMessenger.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.forte.server.ConfigXml;
import com.meltatra.ias.tools.forte.util.NotifyUtil;

import javax.swing.JDialog;

import org.netbeans.modules.j2ee.server.Progress;
import org.openide.NotifyDescriptor;
import org.openide.TopManager;

public class ForteUIInterface
implements UIMessenger
{
    private static ForteUIInterface singleton=null;
    /**
     * setProgressBar must be called before setProgressLevel or setProgressMessage, since both use
     * this field directly.
     */
    static Progress pb=null;

    private ForteUIInterface(){}

    public void setStatusText(String message)
    {
        TopManager.getDefault().setStatusText(message);
    }

    public void setNotify(String msg)
    {
        TopManager.getDefault().notify(new NotifyDescriptor.Message(msg));
    }

    public void setErrorMsg(String msg,String title)
    {
        NotifyUtil.showError(msg,title);
    }

    public void setProgressLevel(int level)
    {
        pb.recordWork(level);
    }

    public static UIMessenger getUIMessenger()
    {
        if (null==singleton)
            singleton=new ForteUIInterface();
        return singleton;
    }

    public void setProgressMessage(String msg){
        pb.addMessage(msg);
    }

    public static void setProgressBar(Progress p){
        pb=p;
    }
    
    public void ConfigXmlChanged(String server) { 
        new ConfigXml(new JDialog(), true, server); 
    }
}
