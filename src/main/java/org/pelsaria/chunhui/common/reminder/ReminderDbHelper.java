package org.pelsaria.chunhui.common.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import com.founder.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.pelsaria.chunhui.ReaderApplication;

public class ReminderDbHelper extends SQLiteOpenHelper {

    private final Context context;       // The context of the database
    private SQLiteDatabase fallbackDatabase;
    private static ReminderDbHelper instance = null;

    public ReminderDbHelper(Context context) {
        // Raising this version runs onUpgrade on existing installs.
        super(context, "trrb_remind_db", null, 502);
        this.context = context;
    }

    static public synchronized ReminderDbHelper getInstance() {
        return getInstance(ReaderApplication.getInstace().getApplicationContext());
    }

    /**
     * One shared helper is created lazily. Only the context from the first call is kept.
     */
    static public synchronized ReminderDbHelper getInstance(Context context) {
        if (null == instance) {
            instance = new ReminderDbHelper(context);
        }

        return instance;
    }

    /**
     * Adds a reminder to the database, replacing a conflicting row.
     *
     * @param bean A reminder object with a set file ID, title, link ID and alarm time.
     * @return The same reminder object.
     */
    public ReminderBean insertReminder(ReminderBean bean) {
        // Writes through getDatabase() without requiring a writable handle.
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();

        // Specify fileId, title, linkId, and alarm
        ContentValues values = new ContentValues();
        values.put("fileId", bean.getFileID());
        values.put("title", bean.getTitle());
        values.put("linkId", bean.getLinkID());
        values.put("alarm", bean.getAlarm());

        // The table has no unique key, so a row with the same fileId is deleted first.
        db.delete("trrb_remind_db", "fileId = ?", new String[]{ String.valueOf(bean.getFileID()) });
        // "creation" is passed as the null-column hack, but values is never empty, so the hack
        // does not apply.
        db.insertWithOnConflict(
                "trrb_remind_db",
                "creation",
                values,
                SQLiteDatabase.CONFLICT_REPLACE
        );
        // Commit changes.
        db.setTransactionSuccessful();
        db.endTransaction();
        return bean;
    }

    public boolean deleteReminder(ReminderBean bean) {
        SQLiteDatabase db = getDatabase(true);
        // Specify the restriction condition and provide values to be passed
        String whereClause = "fileId = ?";
        // Every row with this fileId is removed. The result is true only when exactly one row was
        // deleted.
        String[] whereArgs = { String.valueOf(bean.getFileID()) };

        // Delete the reminder and return deletion result.
        return db.delete("trrb_remind_db", whereClause, whereArgs) == 1;
    }

    /**
     * Returns all reminders currently set.
     *
     * @return All reminders currently set.
     */
    public List<ReminderBean> getAllReminders() {
        // Rows with fileId 0 or a null title are left out. The clause starts with a space because
        // it is appended directly to the query.
        return queryReminders(" WHERE fileId IS NOT 0 AND title IS NOT NULL");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.debug("ReminderDbHelper-onCreate","Database creation");

        // alarm is declared varchar, so the millisecond value is stored as text. queryReminders
        // reads it back with getLong.
        String create = "create table trrb_remind_db("
                + "fileId int,"
                + "title varchar(100),"
                + "linkId int,"
                + "alarm varchar(100))";
        db.execSQL(create);
    }

    /**
     * Upgrades the database from one version to the next.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        LogUtils.debug("ReminderDbHelper-onUpgrade","Database onUpgrade oldV:"+oldV+"....... newV:"+newV);

        // linkId is added with default 0, so rows from older tables read back as link 0. A table
        // that has it already, as onCreate makes it, is left as it is.
        if(newV > oldV) {
            Cursor columns = db.rawQuery("SELECT * FROM trrb_remind_db LIMIT 0", null);
            boolean hasLinkId = columns.getColumnIndex("linkId") >= 0;
            columns.close();
            String sqlAdd = "ALTER TABLE trrb_remind_db ADD COLUMN linkId INTEGER DEFAULT 0";
            if (!hasLinkId) {
                db.execSQL(sqlAdd);
            }
        }
    }

    /**
     * Gets a database without requiring it to be writable.
     * @return A database.
     */
    public SQLiteDatabase getDatabase() {
        return getDatabase(false);
    }

    /**
     * Retrieve a database instance, failing if a writable one is required but a read-only one was obtained.
     */
    public SQLiteDatabase getDatabase(boolean write) {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            if(write && db.isReadOnly()) {
                // This exception is not an IllegalStateException, so it reaches the caller.
                throw new SQLiteReadOnlyDatabaseException("Required writable database, obtained read-only");
            }
        } catch(IllegalStateException e) {
            return fallbackDatabase;
        }
        return db;
    }


    /**
     * Queries the database for reminders.
     * @param where Where clause in query.
     * @return A list of reminders.
     */
    public List<ReminderBean> queryReminders(String where) {
        Cursor cursor = null;
        List<ReminderBean> reminders = new ArrayList<ReminderBean>();
        // where is appended verbatim. It must be empty or begin with a space, and an empty clause
        // returns every row.
        String clause = "SELECT fileId,title,linkId,alarm FROM trrb_remind_db" + where;
        try {
            SQLiteDatabase db = getDatabase();
            cursor = db.rawQuery(clause, null);

            // An empty table gives an empty list, never null. The cursor is closed even if mapping
            // a row throws.
            if(cursor != null && cursor.moveToFirst()) {
                do {
                    ReminderBean reminder = new ReminderBean();
                    reminder.setFileId(cursor.getInt(0));
                    reminder.setTitle(cursor.getString(1));
                    reminder.setLinkID(cursor.getInt(2));
                    reminder.setAlarm(cursor.getLong(3));
                    reminders.add(reminder);
                } while(cursor.moveToNext());
            }
        } finally {
            // Close cursor afterwards.
            if (cursor != null)
                cursor.close();
        }
        LogUtils.info("getNotes","Query: Retrieval finished!");
        return reminders;
    }
}
