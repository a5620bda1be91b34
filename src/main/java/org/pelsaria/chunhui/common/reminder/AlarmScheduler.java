/*
 * Schedules, checks and cancels reminder alarms through AlarmManager. Each alarm is a broadcast to
 * AlarmReceiver whose PendingIntent request code is the reminder's fileID, so scheduleAt,
 * hasPendingAlarm and cancel all address the same alarm by that id. As a result, at most one alarm
 * per fileID stays pending. cancel also deletes the reminder from ReminderDbHelper, which is the
 * table isReminderSet reads.
 */
package org.pelsaria.chunhui.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.founder.common.utils.DeviceUtils;

import java.util.List;

public class AlarmScheduler {

    public static void schedule(Context context, ReminderBean reminder) {
        // An alarm time of 0 or less means no time is set, and nothing is scheduled.
        if(reminder.getAlarm() > 0)
            scheduleAt(context, reminder, reminder.getAlarm());
    }

    public static void scheduleAt(Context context, ReminderBean reminder, long alarmTime) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        // The whole reminder travels as JSON in the extras. Extras are not compared when
        // PendingIntents are matched, so only the request code tells alarms apart.
        bundle.putString("intent_alarm",JSON.toJSONString(reminder));
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,reminder.getFileID(),intent,PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // From Marshmallow, this call also fires during Doze. From KitKat, a plain set may be
        // delayed, so setExact is used instead.
        if (DeviceUtils.isMarshmallowOrAbove()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        } else if (DeviceUtils.isKitKatOrAbove()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        }
    }

    public static boolean hasPendingAlarm(Context context, int requestId) {
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so this only reports
        // one that already exists.
        PendingIntent pendingIntent  = PendingIntent.getBroadcast(context, requestId, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    /**
     * Looks in the database, not in AlarmManager, and requires both fileID and linkID to match.
     */
    public static boolean isReminderSet(Context context, int fileID, int linkID) {
        List<ReminderBean> reminderBeans = ReminderDbHelper.getInstance().getAllReminders();
        for (ReminderBean reminderBean : reminderBeans) {

            if (reminderBean.getFileID() == fileID && reminderBean.getLinkID() == linkID) {
                return true;
            }
        }
        return false;
    }

    public static void cancel(Context context, ReminderBean reminder) {
        ReminderDbHelper.getInstance().deleteReminder(reminder);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT returns the existing PendingIntent for this fileID or creates one,
        // so there is always something to cancel. Cancelling it afterwards makes hasPendingAlarm
        // return false.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, reminder.getFileID(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(alarmIntent);

        alarmIntent.cancel();
    }
}
