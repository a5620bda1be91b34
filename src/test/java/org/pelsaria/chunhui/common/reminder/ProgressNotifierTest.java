/*
 * Exercises the ProgressNotifier singleton in two modes: a status-bar notification whose text and
 * bar follow upload progress, and a dialog whose updates are sent as Messages to a handler. An
 * Events subscriber on the default EventBus collects the text of every ProgressMessage, so the
 * tests can check what completion and dismissal announce. setUp clears singletons before fetching
 * the notifier, so each test starts from a fresh instance instead of one holding another test's
 * dialog, handler or active state.
 */
package org.pelsaria.chunhui.common.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.common.EventMessages;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ProgressNotifierTest {

    /**
     * Collects ProgressMessage texts in arrival order; the tests index into messages to tell which
     * announcement came first.
     */
    public static class Events {
        public final List<String> messages = new ArrayList<>();

        @Subscribe
        public void on(EventMessages.ProgressMessage message) {
            messages.add(message.message);
        }
    }

    private Application app;
    private Events events = new Events();
    private ProgressNotifier notifier;

    @Before
    public void setUp() {
        TestSupport.clearSingletons();
        app = RuntimeEnvironment.getApplication();
        // Registration has to happen before any completion or dismissal call, or messages stays
        // empty and the index-based asserts fail.
        EventBus.getDefault().register(events);
        notifier = ProgressNotifier.getInstance();
    }

    @Test
    public void uploadProgressNotification() {
        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // The id comes from the notifier itself, so the shadow manager is queried under the same
        // key the notifier posts with.
        int id = notifier.getNotificationId();
        notifier.showNotification(id, "上传", "开始");
        assertTrue(notifier.isActive());
        // The ongoing flag keeps the notification in place while the upload runs.
        assertTrue((manager.getNotification(id).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Worked number: 0.4567 appears in the text with two decimals as "m 45.67%", while the bar
        // gets the truncated integer 45.
        notifier.updateNotificationProgress("m", 0.4567f);
        Notification progress = manager.getNotification(id);
        assertEquals("m 45.67%", shadowOf(progress).getContentText());
        assertEquals(45, shadowOf(progress).getProgress());

        // Completion removes the notification and clears the active state, and the text it
        // announces is the success string resource.
        notifier.completeNotification("完成");
        assertNull(manager.getNotification(id));
        assertFalse(notifier.isActive());
        assertEquals(app.getString(R.string.ask_submint_success), events.messages.get(0));
    }

    @Test
    public void uploadProgressDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Message> sent = new ArrayList<>();
        // Replacing the notifier's handler captures what it would send to the UI;
        // Message.obtain(msg) takes a copy because the looper recycles the original after
        // handleMessage returns.
        notifier.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(Message.obtain(msg));
            }
        };
        // An AppCompat AlertDialog needs an AppCompat theme to inflate, hence the themed wrapper
        // around the activity.
        notifier.dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat)).setMessage("上传").create();
        notifier.dialog.show();

        notifier.updateDialogProgress("p", 0.375f);
        notifier.updateDialogMessage("m");
        // The updates are only posted, and idling the main looper delivers them to the capturing
        // handler in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();
        // arg1 tells the updates apart, 5 for progress and 4 for a message; arg2 holds the
        // percentage, with 0.375 truncated to 37, and obj holds the text.
        assertEquals(5, sent.get(0).arg1);
        assertEquals(37, sent.get(0).arg2);
        assertEquals("p", sent.get(0).obj);
        assertEquals(4, sent.get(1).arg1);
        assertEquals("m", sent.get(1).obj);

        // dismissDialog announces the success string, as the first collected message shows, while
        // dismissDialogWithMessage announces the text it is given, so messages ends as the success
        // string followed by "失败".
        notifier.dismissDialog();
        assertFalse(notifier.dialog.isShowing());
        // The dialog is shown again so that the second dismissal has a visible dialog to hide.
        notifier.dialog.show();
        notifier.dismissDialogWithMessage("失败");
        assertFalse(notifier.dialog.isShowing());
        assertEquals(app.getString(R.string.ask_submint_success), events.messages.get(0));
        assertEquals("失败", events.messages.get(1));
    }
}
