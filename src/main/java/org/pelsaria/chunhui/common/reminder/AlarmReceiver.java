/*
 * Turns a fired reminder alarm into a system notification. onReceive reads the JSON reminder that
 * AlarmScheduler.scheduleAt stored under "intent_alarm" and parses it back into a ReminderBean. It
 * then posts a notification that opens LivingListItemDetailActivity for that item, and calls
 * AlarmScheduler.cancel to remove the reminder's database row and pending alarm. The reminder's
 * fileID serves as both the PendingIntent request code and the notification id.
 */
package org.pelsaria.chunhui.common.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.founder.common.utils.DeviceUtils;
import com.founder.common.utils.LogUtils;

import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.newsdetail.LivingListItemDetailActivity;
import org.pelsaria.chunhui.newsdetail.bean.SeeLiving;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * A notification of a reminder is tossed onto the system.
     */
    private void showReminderNotification(Context context, ReminderBean reminder) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent editIntent = new Intent(context, LivingListItemDetailActivity.class);


        SeeLiving seeLiving = new SeeLiving();
        // The ids are passed as strings; for example, fileID 123 becomes "123".
        seeLiving.fileId = "" + reminder.getFileID();
        seeLiving.linkID = "" + reminder.getLinkID();
        seeLiving.title = reminder.getTitle();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seeLiving", seeLiving);
        editIntent.putExtras(bundle);


        // This flag is required because the activity is started from a receiver context rather
        // than from an activity.
        editIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // With fileID as the request code and FLAG_CANCEL_CURRENT, a later reminder for the same
        // file replaces the tap intent of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, reminder.getFileID(),
                editIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = null;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "trrb";
            String channelName = "晨曦资讯";
            // ProgressNotifier creates the same "trrb" channel with high importance. Re-creating
            // an existing channel does not change its importance, so whichever class creates it
            // first decides it.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(context, "trrb");

            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(
                    ReaderApplication.getInstace().dialogColor);


        } else {
            /**
             * Build notification to user.
             */
            if(DeviceUtils.isLollipopOrAbove()) {
                mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setColor(
                        ReaderApplication.getInstace().dialogColor);
            } else {
                // Below Lollipop, the other small icon is used and no tint color is set.
                mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setSmallIcon(R.drawable.ic_notifi);
            }
        }
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifi))
                .setContentTitle(context.getString(R.string.live_alarm_start))
                .setContentText(reminder.getTitle());

        mBuilder.setTicker("晨曦资讯");
        // The notification shows the scheduled alarm time, not the moment it was delivered.
        mBuilder.setWhen(reminder.getAlarm());

        mBuilder.setAutoCancel(true);

        mBuilder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("晨曦资讯");
        bigTextStyle.bigText(reminder.getTitle());

        mBuilder.setStyle(bigTextStyle);

        bigTextStyle.setBuilder(mBuilder);

        if (DeviceUtils.supportsHeadsUp()) {
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            mBuilder.setVibrate(new long[0]);
        }

        //----默认灯光 + 默认声音 + 默认震动
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        // Because fileID is the notification id, a second reminder for the same file replaces the
        // shown notification.
        notificationManager.notify(reminder.getFileID(), mBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the extras bundle is missing, this line throws, and the catch below only logs the
            // error.
            String data = intent.getExtras().getString("intent_alarm");
            ReminderBean reminder = JSON.parseObject(data,ReminderBean.class);
            // Once shown, the reminder is deleted from the database and its alarm cancelled, so it
            // fires only once and is not rescheduled after a reboot.
            if(reminder != null) {
                showReminderNotification(context, reminder);
                /**
                 * Clear the alarm.
                 */
                AlarmScheduler.cancel(context, reminder);
            }
        } catch (Exception e) {
            LogUtils.error("AlarmReceiver", "Error on receiving reminder", e);
        }
    }
}
