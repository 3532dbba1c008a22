/*
 * Stand-in for the IDE's older TopManager API: each call forwards to the served Open API that
 * replaced it (DialogDisplayer, StatusDisplayer, Repository, NodeOperation, HelpCtx).
 */
package org.openide;

import java.awt.Dialog;
import java.io.PrintWriter;

import org.openide.awt.StatusDisplayer;
import org.openide.filesystems.Repository;
import org.openide.nodes.NodeOperation;
import org.openide.util.HelpCtx;

public class TopManager {
    private static final TopManager DEFAULT = new TopManager();

    protected TopManager() {
    }

    public static TopManager getDefault() {
        return DEFAULT;
    }

    /** The IDE output: standard output. */
    public PrintWriter getStdOut() {
        // Each call wraps System.out in a new auto-flushing PrintWriter, unlike the IDE's
        // TopManager, whose getStdOut gives an OutputWriter on its Output window.
        return new PrintWriter(System.out, true);
    }

    public void setStatusText(String text) {
        StatusDisplayer.getDefault().setStatusText(text);
    }

    public Object notify(NotifyDescriptor descriptor) {
        return DialogDisplayer.getDefault().notify(descriptor);
    }

    public Dialog createDialog(DialogDescriptor descriptor) {
        return DialogDisplayer.getDefault().createDialog(descriptor);
    }

    public Repository getRepository() {
        return Repository.getDefault();
    }

    public NodeOperation getNodeOperation() {
        return NodeOperation.getDefault();
    }

    public void showHelp(HelpCtx help) {
        help.display();
    }
}
