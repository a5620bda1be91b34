/*
 * Reports the progress of a long task through either a dialog or an ongoing notification, and
 * posts an EventBus ProgressMessage when the task ends. One lazily created instance holds all the
 * state. The caller sets dialog and handler, and dialog updates reach the handler as Messages
 * whose arg1 is 4 for text only or 5 for text with a percent. For notifications, the caller takes
 * an id from getNotificationId, passes it to showNotification, then calls
 * updateNotificationProgress and a complete method; these act only on the builder stored under the
 * current id. active turns true in showNotification and false on dismissal or completion.
 */
package org.pelsaria.chunhui.common.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.founder.common.utils.DeviceUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.common.EventMessages;
import org.pelsaria.chunhui.common.NotificationIds;

public class ProgressNotifier {

    /**
     * Set by the caller; the dismiss and update methods act only while it is showing.
     */
    public AlertDialog dialog;
    /**
     * Receives dialog updates and must be set whenever the dialog is showing. Both complete
     * methods set it to null.
     */
    public Handler handler;

    public boolean active = false;

    private ThemeData themeData;
    private Context context;

    private NotificationManager notificationManager;
    /**
     * Builders keyed by notification id. showNotification adds entries and nothing here removes
     * them, so an id keeps its builder after completion.
     */
    private HashMap<Integer, NotificationCompat.Builder> notifications = new HashMap<Integer, NotificationCompat.Builder>();
    /**
     * The current id that the update and complete methods act on.
     */
    private int notificationId;
    private int notificationColor;

    private ProgressNotifier() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
        context = ReaderApplication.getInstace().getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    private static volatile ProgressNotifier instance = null;

    /**
     * Uses double-checked locking; the volatile field ensures other threads see a fully
     * constructed instance.
     */
    public static ProgressNotifier getInstance() {
        if (null == instance) {
            synchronized (ProgressNotifier.class) {
                if (null == instance) {
                    instance = new ProgressNotifier();
                }
            }
        }

        return instance;
    }

    public int getNotificationId() {
        // Each call replaces the current id, so later updates stop reaching the previous
        // notification.
        notificationId = NotificationIds.nextId();
        return notificationId;
    }

    public boolean isActive() {
        return active;
    }

    public void updateDialogProgress(String message, float percent) {
        if (dialog != null && dialog.isShowing()) {
            Message msg = new Message();
            msg.arg1 = 5;
            // percent is a fraction: 0.42 sends arg2 = 42.
            msg.arg2 = (int) (percent * 100);
            msg.obj = message;
            getInstance().handler.sendMessage(msg);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            active = false;
            // Posts the default success text; dismissDialogWithMessage posts the caller's text
            // instead.
            EventBus.getDefault().post(new EventMessages.ProgressMessage(true, context.getResources().getString(R.string.ask_submint_success), true));
        }
    }

    public void updateNotificationProgress(String message, float percent) {
        // Does nothing unless showNotification registered a builder under the current id.
        if (notifications.containsKey(notificationId)) {
            NotificationCompat.Builder builder = notifications.get(notificationId);

            // For example, percent 0.4567 shows "45.67%" and sets the bar to 45 of 100.
            String percentText = String.format("%.2f%%", percent * 100);

            builder.setProgress(100, (int) (percent * 100), false);
            builder.setContentText(message + " " + percentText);
            notificationManager.notify(notificationId, builder.build());
        }
    }

    public void completeNotification(String text) {
        if (notifications.containsKey(notificationId)) {
            NotificationCompat.Builder builder = notifications.get(notificationId);

            builder.setContentTitle(text);
            builder.setContentText(text);
            notificationManager.notify(notificationId, builder.build());
            // The final text is posted and the notification is removed right after.
            notificationManager.cancel(notificationId);

            EventBus.getDefault().post(new EventMessages.ProgressMessage(true, context.getResources().getString(R.string.ask_submint_success), true));

            active = false;
            // Moves to a fresh id so the next task does not reuse this builder.
            notificationId = getNotificationId();
        }
        // Cleared even when no notification matched the current id.
        handler = null;
    }

    public void dismissDialogWithMessage(String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            active = false;
            EventBus.getDefault().post(new EventMessages.ProgressMessage(true, message, true));
        }
    }

    public void completeNotificationWithMessages(String toast, String text) {
        if (notifications.containsKey(notificationId)) {
            NotificationCompat.Builder builder = notifications.get(notificationId);

            builder.setContentTitle(text);
            builder.setContentText(text);
            notificationManager.notify(notificationId, builder.build());
            notificationManager.cancel(notificationId);

            EventBus.getDefault().post(new EventMessages.ProgressMessage(true, toast, true));

            active = false;
            notificationId = getNotificationId();
        }
        handler = null;
    }

    public void updateDialogMessage(String message) {
        if (dialog != null && dialog.isShowing()) {
            Message msg = new Message();
            msg.arg1 = 4;
            msg.obj = message;
            getInstance().handler.sendMessage(msg);
        }
    }

    public void showNotification(int id, String title, String message) {
        // A repeated id is ignored, so each new task needs a fresh id from getNotificationId.
        if (!notifications.containsKey(id)) {
            notificationColor = ReaderApplication.getInstace().dialogColor;

            NotificationCompat.Builder builder = null;
            if (DeviceUtils.isOreoOrAbove()) {
                String channelId = "trrb";
                String channelName = "晨曦资讯";
                // Uses the same channel id as AlarmReceiver; only the first creation of the
                // channel sets its importance.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);

                builder = new NotificationCompat.Builder(context, channelId);

                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setColor(notificationColor);

            } else {
                /**
                 * Show progress notification.
                 */
                if(DeviceUtils.isLollipopOrAbove()) {
                    builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setColor(notificationColor);
                } else {
                    builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(R.drawable.ic_notifi);
                }
            }
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifi))
                    .setContentTitle(title);
            builder.setWhen(System.currentTimeMillis());

            builder.setAutoCancel(true);

            if (DeviceUtils.supportsHeadsUp()) {
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setVibrate(new long[0]);
            }

            builder.setContentText(message);

            // The bar stays indeterminate until the first updateNotificationProgress sets a value
            // out of 100.
            builder.setProgress(0, 0, true);
            builder.setDefaults(Notification.DEFAULT_ALL);

            // setDefaults replaces the earlier value instead of adding to it, so only 8 remains.
            builder.setDefaults(8);
            // Ongoing stops the user from swiping the notification away; the complete methods
            // remove it with cancel.
            builder.setOngoing(true);
            notifications.put(id, builder);

            notificationManager.notify(id, builder.build());

            active = true;
        }
    }

}
