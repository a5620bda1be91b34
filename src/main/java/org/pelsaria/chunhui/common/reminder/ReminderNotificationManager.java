/*
 * Keeps one lazily created instance holding the application context, the system
 * NotificationManager, and a map of notification builders keyed by id. It also exposes public
 * dialog and handler fields that callers set. isRunning reports the running flag, which starts as
 * false.
 */
package org.pelsaria.chunhui.common.reminder;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.widget.materialdialogs.MaterialDialog;

public class ReminderNotificationManager {

    public MaterialDialog dialog;
    public Handler handler;

    private boolean running = false;
    private Context context;
    private NotificationManager notificationManager;

    private HashMap<Integer, NotificationCompat.Builder> notifications = new HashMap<Integer, NotificationCompat.Builder>();

    private ReminderNotificationManager() {
        context = ReaderApplication.getInstace().getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    private static volatile ReminderNotificationManager instance = null;

    /**
     * Uses double-checked locking; the volatile field ensures other threads see a fully
     * constructed instance.
     */
    public static ReminderNotificationManager getInstance() {
        if (null == instance) {
            synchronized (ReminderNotificationManager.class) {
                if (null == instance) {
                    instance = new ReminderNotificationManager();
                }
            }
        }

        return instance;
    }

    public boolean isRunning() {
        return running;
    }
}
