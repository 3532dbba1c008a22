/*
 * Drives the UI messenger from ForteUIInterface, the server instance exception handler and
 * NotifyUtil, checking what each sends to the status line, the recorded dialogs and the progress
 * bar. RecordingDialogs keeps every notified descriptor and holds the answer the next dialog
 * returns. setUp therefore clears it before each test, and last() reads the newest descriptor.
 */
package com.meltatra.ias.tools.forte;

import static org.junit.Assert.*;

import com.meltatra.ias.admin.common.exception.AFRuntimeStoreException;
import com.meltatra.ias.admin.servermodel.AppServerInstance;
import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.RecordingDialogs;
import com.meltatra.ias.tools.common.ui.UIMessenger;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;
import com.meltatra.ias.tools.forte.util.NotifyUtil;

import java.awt.GraphicsEnvironment;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.netbeans.modules.j2ee.server.Progress;
import org.openide.NotifyDescriptor;
import org.openide.awt.StatusDisplayer;

/** The messenger of the server operations, the exception handler and NotifyUtil's dialogs. */
public class UIMessagesTest {

    @Before
    public void setUp() {
        RecordingDialogs.reset();
    }

    /**
     * Throws if nothing has been notified, so call it only after a step that shows a dialog.
     */
    NotifyDescriptor last() {
        return RecordingDialogs.NOTIFIED.get(RecordingDialogs.NOTIFIED.size() - 1);
    }

    @Test
    public void messengerAndExceptionHandlerReachStatusDialogsAndProgress() {
        UIMessenger m = ForteUIInterface.getUIMessenger();
        // The messenger is one shared instance: every call returns the same object.
        assertSame(m, ForteUIInterface.getUIMessenger());
        m.setStatusText("busy");
        assertEquals("busy", StatusDisplayer.getDefault().getStatusText());
        m.setNotify("note");
        assertEquals(NotifyDescriptor.INFORMATION_MESSAGE, last().getMessageType());
        assertEquals("note", RecordingDialogs.lastMessage());
        ((ForteUIInterface) m).setErrorMsg("bad", "Title");
        assertEquals(NotifyDescriptor.ERROR_MESSAGE, last().getMessageType());
        assertEquals("Title", last().getTitle());

        List<String> work = new ArrayList<>();
        // The progress bar is static state of ForteUIInterface. The recorder lists levels and
        // messages in call order, so the expected list is 40 then half.
        ForteUIInterface.setProgressBar(new Progress() {
            public void recordWork(int level) { work.add("" + level); }
            public void addMessage(String msg) { work.add(msg); }
        });
        ((ForteUIInterface) m).setProgressLevel(40);
        ((ForteUIInterface) m).setProgressMessage("half");
        assertEquals(List.of("40", "half"), work);

        // A handled exception becomes an error dialog whose message is the exception's own
        // message.
        new ServerInstanceExceptionImpl().handleException(new Exception("failed"));
        assertEquals(NotifyDescriptor.ERROR_MESSAGE, last().getMessageType());
        assertEquals("failed", RecordingDialogs.lastMessage());
    }

    @Test
    public void configChangedByHandIsReloadedOnOk() throws Exception {
        // Needs a display, so the test is skipped on a headless machine.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Path home = IasHome.copy();
        IasGlobalOptionsSettings s = IasGlobalOptionsSettings.getSingleton();
        // Loads the instances of admin1 so that server1 can then be looked up by name.
        s.getAServerInstances("admin1");
        AppServerInstance server1 = s.getServerInstance(s.getServerInstanceLoc("server1")).getSelectedInstance();
        // Changes server1's properties file behind the loaded model, so the model no longer
        // matches the disk.
        IasHome.edit(home.resolve("domains/admin1/instances/server1.properties"), "debugPort", "1");
        // When Cancel is answered, the change dialog (which names the instance) leaves the model
        // stale, and applyChanges refuses to store.
        RecordingDialogs.answer = NotifyDescriptor.CANCEL_OPTION;
        ForteUIInterface.getUIMessenger().ConfigXmlChanged("server1");
        assertTrue(RecordingDialogs.lastMessage().contains("server1"));
        try {
            server1.applyChanges();
            fail();
        } catch (AFRuntimeStoreException e) {
            // still changed by hand
        }
        // Answering OK reloads server1 from the disk, after which applyChanges succeeds.
        RecordingDialogs.answer = NotifyDescriptor.OK_OPTION;
        ForteUIInterface.getUIMessenger().ConfigXmlChanged("server1");
        server1.applyChanges();
    }

    @Test
    public void notifyUtilDialogs() {
        NotifyUtil.showInformation("i", "T");
        assertEquals(NotifyDescriptor.INFORMATION_MESSAGE, last().getMessageType());
        assertEquals("T", last().getTitle());
        NotifyUtil.showInformation("j");
        assertEquals("j", RecordingDialogs.lastMessage());
        NotifyUtil.showError("e", "E");
        assertEquals("E", last().getTitle());
        NotifyUtil.showError("f");
        assertEquals(NotifyDescriptor.ERROR_MESSAGE, last().getMessageType());
        // With the answer as reset leaves it, the confirmation returns true; answering Cancel
        // makes it return false.
        assertTrue(NotifyUtil.showConfirmation("sure?"));
        assertEquals(NotifyDescriptor.OK_CANCEL_OPTION, last().getOptionType());
        RecordingDialogs.answer = NotifyDescriptor.CANCEL_OPTION;
        assertFalse(NotifyUtil.showConfirmation("sure?"));
    }
}
