package org.pelsaria.chunhui.common.reminder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.founder.common.utils.LogUtils;

public class AlarmRestoreOnRebootService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("AlarmRestoreOnRebootService", "System rebooted: service refreshing reminders");


        // Every stored row is rescheduled. Rows whose alarm is 0 or less are skipped by
        // schedule().
        for(ReminderBean reminder : ReminderDbHelper.getInstance().getAllReminders()) {
            AlarmScheduler.schedule(getApplicationContext(), reminder);
        }

        // The work is done, so the service stops. If it is killed, it is not restarted and
        // reminders are not rescheduled again.
        stopSelf(startId);
        return Service.START_NOT_STICKY;
    }
}
