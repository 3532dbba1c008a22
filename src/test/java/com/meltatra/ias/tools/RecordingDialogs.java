/*
 * Replaces the IDE's dialog displayer in tests with a recorder whose static settings a test sets
 * before the code under test runs and reads afterwards. The state is shared across tests, so reset
 * belongs between them.
 */
package com.meltatra.ias.tools;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Test helper: the IDE's dialogs, never shown. Every notified descriptor is recorded and
 * answered with {@link #answer}; a DialogDescriptor is first handed to {@link #onDialog} (to
 * fill its fields). A created dialog (this needs a display, though it is never made
 * visible) hands its descriptor to {@link #onDialog} and answers when it would be shown.
 */
public class RecordingDialogs extends DialogDisplayer {
    public static final List<NotifyDescriptor> NOTIFIED = new ArrayList<>();
    /**
     * Returned by notify and set as the value of created dialogs; it starts as OK.
     */
    public static Object answer = NotifyDescriptor.OK_OPTION;
    public static Consumer<DialogDescriptor> onDialog = d -> { };

    public static void reset() {
        NOTIFIED.clear();
        answer = NotifyDescriptor.OK_OPTION;
        onDialog = d -> { };
    }

    /** The message of the last notified descriptor, or null. */
    public static String lastMessage() {
        // String.valueOf turns a null message into "null", so a null result means only that
        // nothing was recorded.
        return NOTIFIED.isEmpty() ? null : String.valueOf(NOTIFIED.get(NOTIFIED.size() - 1).getMessage());
    }

    public Object notify(NotifyDescriptor descriptor) {
        NOTIFIED.add(descriptor);
        if (descriptor instanceof DialogDescriptor) {
            // onDialog runs before the answer is returned, so it can fill the descriptor's fields
            // the way a user would.
            onDialog.accept((DialogDescriptor) descriptor);
        }
        return answer;
    }

    public Dialog createDialog(final DialogDescriptor descriptor) {
        NOTIFIED.add(descriptor);
        // Only setVisible(true) acts. It runs onDialog and stores the answer as the descriptor's
        // value, so the caller reads its result from the descriptor as it would after a real modal
        // dialog. setVisible(false) does nothing.
        return new JDialog() {
            public void setVisible(boolean b) {
                if (b) {
                    onDialog.accept(descriptor);
                    descriptor.setValue(answer);
                }
            }
        };
    }
}
