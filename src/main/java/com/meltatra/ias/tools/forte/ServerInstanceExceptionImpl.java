/*
 * Handles server instance exceptions by showing the exception's localized message in an error
 * notification through the IDE's TopManager.
 */
package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.deploy.ServerInstanceExceptionHandler;

import java.util.ResourceBundle;

import org.openide.NotifyDescriptor;
import org.openide.TopManager;
import org.openide.util.NbBundle;

public class ServerInstanceExceptionImpl
implements ServerInstanceExceptionHandler{

    static final ResourceBundle
    bundle=NbBundle.getBundle(ServerInstanceExceptionImpl.class);

    public ServerInstanceExceptionImpl(){
        /*
         * silence warning
         */
    }

    /**
     * Only the message reaches the user; the exception is neither logged nor rethrown.
     */
    public void handleException(Exception e){
        TopManager.getDefault().
            notify(new NotifyDescriptor.Message(e.getLocalizedMessage(),
            NotifyDescriptor.ERROR_MESSAGE));
    }
};
