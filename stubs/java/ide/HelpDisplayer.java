/*
 * Stand-in for the IDE's help system: a help page is "shown" by naming its help ID in the
 * status line and on standard output.
 */
package ide;

import org.openide.awt.StatusDisplayer;
import org.openide.util.HelpCtx;

public class HelpDisplayer implements HelpCtx.Displayer {

    public boolean display(HelpCtx help) {
        String text = "Help: " + help.getHelpID();
        System.out.println(text);
        StatusDisplayer.getDefault().setStatusText(text);
        // This always reports success, even when the help ID has no page; the platform's
        // HelpCtx.Displayer contract has display return false when the help could not be shown.
        return true;
    }
}
