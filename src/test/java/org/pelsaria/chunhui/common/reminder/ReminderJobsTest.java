/*
 * Tests the reminder pipeline from start to end. ReminderDbHelper stores reminder rows,
 * AlarmScheduler sets and cancels their alarms, and AlarmReceiver turns a fired alarm into a
 * notification that opens the live item. The boot broadcast starts AlarmRestoreOnRebootService,
 * which schedules the stored rows again. Shadow alarm and notification managers let each test read
 * what was scheduled or shown. Singletons are cleared first, so the database helper starts with no
 * rows in every test.
 */
package org.pelsaria.chunhui.common.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.newsdetail.LivingListItemDetailActivity;
import org.pelsaria.chunhui.newsdetail.bean.SeeLiving;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;
    /**
     * The alarm time is one hour ahead, so the alarm lies in the future; other tests pass 0 to
     * mean a reminder with no time.
     */
    private final long time = System.currentTimeMillis() + 3600000;

    @Before
    public void setUp() {
        TestSupport.clearSingletons();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    /**
     * Stores a reminder titled "直播" plus the file id and returns the bean the helper hands back,
     * which is then used for scheduling and cancelling.
     */
    private ReminderBean stored(int fileId, int linkId, long alarm) {
        ReminderBean bean = new ReminderBean();
        bean.setFileId(fileId);
        bean.setLinkID(linkId);
        bean.setTitle("直播" + fileId);
        bean.setAlarm(alarm);
        return ReminderDbHelper.getInstance().insertReminder(bean);
    }

    @Test
    public void setThenCancelReminder() {
        ReminderBean reminder = stored(7, 3, time);
        AlarmScheduler.schedule(app, reminder);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm wakes the device and fires at exactly the stored alarm time.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(time, alarm.getTriggerAtMs());
        // isReminderSet matches file id and link id together, so file 7 with link 4 reports false;
        // hasPendingAlarm takes only the file id.
        assertTrue(AlarmScheduler.isReminderSet(app, 7, 3));
        assertFalse(AlarmScheduler.isReminderSet(app, 7, 4));
        assertTrue(AlarmScheduler.hasPendingAlarm(app, 7));

        // After cancelling, no reminder is reported as set, no PendingIntent remains for file 7,
        // and the manager has no scheduled alarm.
        AlarmScheduler.cancel(app, reminder);
        assertFalse(AlarmScheduler.isReminderSet(app, 7, 3));
        assertFalse(AlarmScheduler.hasPendingAlarm(app, 7));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void reminderWithoutTimeSchedulesNothing() {
        // An alarm value of 0 makes schedule do nothing, so no PendingIntent exists for file 8.
        AlarmScheduler.schedule(app, stored(8, 1, 0));
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(AlarmScheduler.hasPendingAlarm(app, 8));
    }

    @Test
    public void alarmShowsNotificationThatOpensTheLiveItem() {
        AlarmScheduler.schedule(app, stored(7, 3, time));
        // Firing sends the alarm broadcast, and idling the main looper lets the receiver run
        // before the asserts.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications.size());
        // The notification is posted under the file id, 7 here.
        Notification notification = notifications.getNotification(7);
        assertEquals(app.getString(R.string.live_alarm_start), shadowOf(notification).getContentTitle());
        assertEquals("直播7", shadowOf(notification).getContentText());
        // The content intent targets LivingListItemDetailActivity and carries a SeeLiving extra,
        // in which the integer ids and the title arrive as strings.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LivingListItemDetailActivity.class.getName(), open.getComponent().getClassName());
        SeeLiving seeLiving = (SeeLiving) open.getSerializableExtra("seeLiving");
        assertEquals("7", seeLiving.fileId);
        assertEquals("3", seeLiving.linkID);
        assertEquals("直播7", seeLiving.title);
        // Once shown, the reminder row is deleted and its pending alarm is gone, so each stored
        // alarm fires once.
        assertTrue(ReminderDbHelper.getInstance().getAllReminders().isEmpty());
        assertFalse(AlarmScheduler.hasPendingAlarm(app, 7));
    }

    @Test
    public void oneRowPerFileAndAnUpgradeKeepsTheTable() {
        // Storing a second reminder for the same file replaces the first: one row is left, holding
        // the later link id 4, and deleteReminder returns true when it removes that row.
        stored(7, 3, time);
        ReminderBean again = stored(7, 4, time + 1000);
        assertEquals(1, ReminderDbHelper.getInstance().getAllReminders().size());
        assertEquals(4, ReminderDbHelper.getInstance().getAllReminders().get(0).getLinkID());
        assertTrue(ReminderDbHelper.getInstance().deleteReminder(again));

        // SQLiteDatabase.create(null) opens an in-memory database; upgrading a freshly created
        // schema from 502 to 503 has to run without error.
        SQLiteDatabase current = SQLiteDatabase.create(null);
        ReminderDbHelper.getInstance().onCreate(current);
        ReminderDbHelper.getInstance().onUpgrade(current, 502, 503);
        SQLiteDatabase old = SQLiteDatabase.create(null);
        old.execSQL("create table trrb_remind_db(fileId int, title varchar(100), alarm varchar(100))");
        // A table from before linkId existed, upgraded from 501 to 502, must keep its rows' table
        // and gain the column.
        ReminderDbHelper.getInstance().onUpgrade(old, 501, 502);
        // getColumnIndex returns -1 for an absent column, so a result of 0 or more proves linkId
        // was added.
        assertTrue(old.rawQuery("SELECT * FROM trrb_remind_db", null).getColumnIndex("linkId") >= 0);
    }

    @Test
    public void broadcastWithoutExtrasShowsNothing() {
        // An intent with no extras makes the receiver post nothing.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(0, notifications.size());
    }

    @Test
    public void rebootSchedulesStoredRemindersAgain() {
        // Worked case: of these four rows, the one with alarm 0 and the one with file id 0 are
        // both skipped on restore, leaving two scheduled alarms, for files 1 and 2.
        stored(1, 1, time);
        stored(2, 1, time + 1000);
        stored(3, 1, 0);
        stored(0, 1, time);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The boot receiver only starts the service; the shadow records the start without running
        // it, so the test builds the service and calls startCommand itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmRestoreOnRebootService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AlarmRestoreOnRebootService.class, started).create().startCommand(0, 1);

        assertEquals(2, alarms.getScheduledAlarms().size());
        assertTrue(AlarmScheduler.hasPendingAlarm(app, 1));
        assertTrue(AlarmScheduler.hasPendingAlarm(app, 2));
        assertFalse(AlarmScheduler.hasPendingAlarm(app, 3));
    }
}
