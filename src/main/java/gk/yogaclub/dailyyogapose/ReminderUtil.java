/*
 * Keeps one SQLite database file, first copied from a bundled asset, that holds the yoga content
 * the code only reads (routines, poses, guidelines, tips) and the user's reminders. The
 * constructor makes sure the file is present and current, copying it from the assets when needed.
 * Only then does it open the file through an SQLiteOpenHelper with foreign keys on. Reminders keep
 * time and state in the reminder table and their repeat days in weekday_table, linked by
 * reminder_id; insertReminder and getListReminder create both tables when missing. Each query
 * reads its rows through a Cursor into plain item objects and closes the cursor before returning.
 */
package gk.yogaclub.dailyyogapose;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ReminderUtil {

    /**
     * Passed to the open helper and written to preferences after a complete asset copy;
     * copyDBFromAsset replaces an existing file whose stored version differs from it.
     */
    public static final int DATABASE_VERSION = 1;
    public final String NAME_TABLE_REMINDER = "reminder";
    public final String NAME_TABLE_WEEKDAY = "weekday_table";
    public final String NAME_WEEKDAY_COLUMN = "weekdays";

    /**
     * Primary key of the reminder table and the linking column of weekday_table.
     */
    public final String REMINDER_ID = "reminder_id";
    public final String REMINDER_HOURS_COLUMN = "reminder_hours";
    public final String REMINDER_MINUTES_COLUMN = "reminder_minutes";
    public final String REMINDER_REPEAT_COLUMN = "reminder_repeat";
    public final String REMINDER_STATE = "reminder_state";

    String filePath = "";
    public String folderPath;
    public String PACKAGE;

    /**
     * Copying must come before open(): opening first would let the helper create an empty
     * yogadb.db, and the existence check in copyDBFromAsset would then see a file and skip the
     * copy.
     */
    public ReminderUtil(Context context) {
        mContext = context;
        PACKAGE = mContext.getPackageName();
        // The folder the helper opens the database in, so the copy and open() use one file.
        folderPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        filePath = folderPath + "/" + DATABASE_NAME;
        copyDBFromAsset(mContext, DATABASE_NAME);
        open();
    }

    private static ReminderUtil reminderUtil = null;
    /**
     * Built once by open() and then reused; every query and update below goes through mDatabase,
     * so they rely on the constructor having called open().
     */
    private SQLiteOpenHelper mOpenHelper = null;
    private SQLiteDatabase mDatabase = null;
    private Context mContext = null;

    public final String CREATEREMINDERTABLE = "create table IF NOT EXISTS reminder(reminder_id integer primary key autoincrement, "
            + "reminder_hours tinyint null, "
            + "reminder_minutes tinyint not null, "
            + "reminder_state tinyint not null) ;";

    public final String CREATEWEEKDAYTABLE = "create table IF NOT EXISTS weekday_table(reminder_id integer  not null,"
            + "weekdays tinyint not null, "
            + "primary key ('reminder_id', 'weekdays'),"
            + "foreign key (reminder_id) references reminder (reminder_id) on delete cascade);";

    private void open() {
        if (mOpenHelper == null) {
            // onCreate only prints a line and onUpgrade is empty; the tables come from the copied
            // file and from createNewTable.
            mOpenHelper = new SQLiteOpenHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION) {
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    System.out.println("Database.Database(...).new SQLiteOpenHelper() {...}.onCreate()");
                }
            };
        }
        if (mDatabase == null) {
            mDatabase = mOpenHelper.getWritableDatabase();
            // SQLite leaves foreign key enforcement off for each new connection, so without this
            // deleteReminder would leave the reminder's weekday rows behind.
            mDatabase.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    /**
     * Used both as the asset name and as the file name in the app's database folder.
     */
    public static final String DATABASE_NAME = "yogadb.db";
    public static final String KEY_DB_VER = "db_version";

    /**
     * Works in two steps: it first deletes an existing file whose stored version differs from
     * DATABASE_VERSION, then copies the asset whenever no file is present.
     */
    public void copyDBFromAsset(Context mContext, String dbName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // With no version stored yet, getInt returns DATABASE_VERSION as its default, so an
        // existing file is kept; with DATABASE_VERSION 1 and a stored 0, 0 != 1 and the file is
        // deleted.
        if( isCheckDB(dbName) && prefs.getInt(KEY_DB_VER, DATABASE_VERSION) != DATABASE_VERSION)
        {
            File file = new File(filePath);
            // A failed delete is only printed; the next check still finds the file, so no copy is
            // made.
            if(!file.delete()) {
                System.out.println("eo delete dc db");
            }
        }

        if( isCheckDB(dbName) == false) {
            try {
                File folder = new File(folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                AssetManager am = mContext.getAssets();
                File outFile = new File(filePath);
                prefs.edit().putInt(KEY_DB_VER, 0).commit();

                FileOutputStream myOutput = new FileOutputStream(outFile);
                InputStream myInput = am.open(dbName);
                BufferedInputStream mBufferedInputStream = new BufferedInputStream(myInput);

                byte[] buffer = new byte[1024];
                int length;

                // read returns -1 at the end of the asset, and the last chunk is usually short,
                // which is why write uses length: a 2500-byte asset is written as 1024, 1024 and
                // 452 bytes.
                while ((length = mBufferedInputStream.read(buffer, 0, 1024)) != -1) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
                myOutput.close();
                myInput.close();
                mBufferedInputStream.close();

                // Reached only when the whole copy succeeded, so a copy that throws leaves the
                // stored version at 0 and the next start deletes the file and copies it again.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(KEY_DB_VER, DATABASE_VERSION);
                editor.commit();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isCheckDB(String dbName) {
        String filePath = folderPath + "/" + dbName;
        File dbFile = new File(filePath);
        return dbFile.exists();
    }

    /**
     * Counts sqlite_master rows for a table with exactly this name; the name goes straight into
     * the SQL text.
     */
    public boolean checkTableExist(String nameTable) {
        String query = "SELECT name FROM sqlite_master WHERE type = 'table' AND name = '" + nameTable + "'";
        Cursor mCursor = mDatabase.rawQuery(query, null);
        int count = mCursor.getCount();
        mCursor.close();
        return count > 0;
    }

    /**
     * Creates the tables if needed, inserts time and state (pref becomes reminder_state), then the
     * days, and returns the new reminder_id. insert gives -1 when the row is rejected, and that
     * value is then used for the days and returned.
     */
    public int insertReminder(int hour, int minute, int[] days, int pref) {
        createNewTable();
        ContentValues cv = new ContentValues();
        cv.put(REMINDER_HOURS_COLUMN, hour);
        cv.put(REMINDER_MINUTES_COLUMN, minute);
        cv.put(REMINDER_STATE, pref);

        int reminderID = (int) mDatabase.insert(NAME_TABLE_REMINDER, null, cv);

        insertWeekdays(reminderID, days);

        return reminderID;
    }

    /**
     * Returns the reminder's day values in cursor order, e.g. rows 2 and 5 give {2, 5}, and null
     * rather than an empty array when it has no day rows. Exceptions are swallowed, so the result
     * may be null or partly filled.
     */
    public int[] getweekdays(int reminderId) {
        Cursor c = mDatabase.rawQuery("select * from " + NAME_TABLE_WEEKDAY + " where " + REMINDER_ID + " = " + reminderId, null);
        int[] days = null;
        try {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    int i = 0;
                    days = new int[c.getCount()];
                    do {
                        days[i++] = c.getInt(c.getColumnIndex(NAME_WEEKDAY_COLUMN));
                    }
                    while (c.moveToNext());
                }
            }
        } catch (Exception e) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return days;
    }

    /**
     * Skips zero and negative entries, so callers can pass one slot per day with 0 for unselected
     * days: {0, 2, 0, 5} stores only 2 and 5. A repeated value is rejected by the composite key,
     * and a null array throws.
     */
    public void insertWeekdays(int reminderID, int[] weekdays) {
        for (int i = 0; i < weekdays.length; i++) {
            if (weekdays[i] > 0) {
                ContentValues cv2 = new ContentValues();
                cv2.put(REMINDER_ID, reminderID);
                cv2.put(NAME_WEEKDAY_COLUMN, weekdays[i]);
                mDatabase.insert(NAME_TABLE_WEEKDAY, null, cv2);
            }
        }
    }

    public void deleteWeekdays(int reminderID) {
        mDatabase.delete(NAME_TABLE_WEEKDAY, REMINDER_ID + " = " + reminderID, null);
    }

    /**
     * Builds one item per reminder row and runs one getweekdays query per reminder; a reminder
     * without days gets null days. Exceptions are swallowed and the list built so far is returned.
     */
    public ArrayList<ReminderItem> getListReminder() {
        createNewTable();
        ArrayList<ReminderItem> listReminderItems = new ArrayList<>();
        String selectReminder = "select * from " + NAME_TABLE_REMINDER;
        Cursor cursor = mDatabase.rawQuery(selectReminder, null);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int idReminder;
                    int[] days;
                    do {
                        ReminderItem reminderItem = new ReminderItem();
                        idReminder = cursor.getInt(cursor.getColumnIndex(REMINDER_ID));
                        days = getweekdays(idReminder);
                        reminderItem.setId(idReminder);
                        reminderItem.setHour(cursor.getInt(cursor
                                .getColumnIndex(REMINDER_HOURS_COLUMN)));
                        reminderItem.setMinute(cursor.getInt(cursor
                                .getColumnIndex(REMINDER_MINUTES_COLUMN)));
                        reminderItem.setDays(days);
                        reminderItem.setState(cursor.getInt(cursor.getColumnIndex(REMINDER_STATE)));
                        listReminderItems.add(reminderItem);
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listReminderItems;
    }

    /**
     * Returns null when no reminder has this id; reminder_id is the primary key, so the loop runs
     * at most once. Unlike getListReminder, it does not call createNewTable.
     */
    public ReminderItem getReminder(int id) {
        ReminderItem reminderItem = null;
        String selectReminder = "select * from " + NAME_TABLE_REMINDER + " WHERE " + REMINDER_ID + " = " + id;
        Cursor cursor = mDatabase.rawQuery(selectReminder, null);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int[] days;
                    do {
                        reminderItem = new ReminderItem();
                        reminderItem.setId(id);

                        reminderItem.setHour(cursor.getInt(cursor
                                .getColumnIndex(REMINDER_HOURS_COLUMN)));
                        reminderItem.setMinute(cursor.getInt(cursor
                                .getColumnIndex(REMINDER_MINUTES_COLUMN)));
                        reminderItem.setState(cursor.getInt(cursor.getColumnIndex(REMINDER_STATE)));
                        days = getweekdays(id);
                        reminderItem.setDays(days);
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return reminderItem;
    }

    /**
     * An id with no row updates nothing, and nothing is reported.
     */
    public void updateReminderState(int id, int
            reminderState) {
        ContentValues cv = new ContentValues();
        cv.put(REMINDER_STATE, reminderState);
        mDatabase.update(NAME_TABLE_REMINDER, cv, REMINDER_ID + "=" + id, null);

    }

    public void updateReminderTime(int id, int
            hour, int minute) {
        ContentValues cv = new ContentValues();
        cv.put(REMINDER_HOURS_COLUMN, hour);
        cv.put(REMINDER_MINUTES_COLUMN, minute);
        mDatabase.update(NAME_TABLE_REMINDER, cv, REMINDER_ID + "=" + id, null);
    }

    /**
     * Deleting first matters: with old days {1, 3} and new days {3, 5}, inserting first would have
     * 3 rejected by the existing key, and the delete would then remove all days.
     */
    public void updateRepeatReminder(int id, int
            days[]) {
        deleteWeekdays(id);
        insertWeekdays(id, days);
    }

    /**
     * The weekday rows go with it through the on-delete cascade, which works because open() turns
     * foreign keys on.
     */
    public void deleteReminder(int id) {
        mDatabase.delete(NAME_TABLE_REMINDER, REMINDER_ID + "=" + id, null);
    }

    public void createNewTable() {
        if (!checkTableExist(NAME_TABLE_REMINDER)) {
            mDatabase.execSQL(CREATEREMINDERTABLE);
        }
        if (!checkTableExist(NAME_TABLE_WEEKDAY)) {
            mDatabase.execSQL(CREATEWEEKDAYTABLE);
        }
    }

    private static final String ROUTINES_TABLE =  "routine_description";
    private static final String POSES_TABLE =  "poses";
    private static final String ROUTINE_POSES_TABLE =  "routine_poses";
    private static final String GUIDLINES =  "guidlines";
    private static final String HEATH_TIPS =  "heathtips";

    /**
     * Reads columns by position, so routine_description must keep id, name and pose count as its
     * first three columns; an empty table yields an empty list.
     */
    public ArrayList<Routines> getAllRoutine() {
        ArrayList<Routines> rtlist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + ROUTINES_TABLE;
        Cursor cursor =mDatabase.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Routines rt = new Routines();
                    rt.setRt_id(cursor.getString(0));
                    rt.setRt_name(cursor.getString(1));
                    rt.setRt_numposes(cursor.getInt(2));
                    // Adding routine to list
                    rtlist.add(rt);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return routine list
        return rtlist;
    }

    /**
     * Joins poses to routine_poses on pose_id and keeps the rows whose routine_id equals idname;
     * with no ORDER BY, SQLite decides the row order.
     */
    public ArrayList<Poses> getPoseDetail(int idname) {
        ArrayList<Poses> plist = new ArrayList<>();
        // Poses belonging to the given routine
        String selectQuery = "SELECT id, name, description, image_number FROM poses,routine_poses WHERE " + idname + " = routine_id AND id = pose_id";
        Cursor cursor = mDatabase.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Poses poses = new Poses();
                    poses.setId(cursor.getString(0));
                    poses.setName(cursor.getString(1));
                    poses.setDescription(cursor.getString(2));
                    poses.setImg_num(cursor.getInt(3));
                    // Adding pose to list
                    plist.add(poses);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return pose list
        return plist;
    }

    /**
     * Matches any pose whose name contains posename, since the pattern has % on both sides;
     * doubling turns Child's into Child''s so the literal stays closed. Returns an empty Poses,
     * not null, when nothing matches.
     */
    public Poses getPoseDetailNP(String posename) {
        Poses poses = new Poses();
        // Escape single quotes for the SQL literal
        if (posename.contains("'")){
            posename = posename.replaceAll("'","''");
        }
        String selectQuery = "SELECT * FROM " + POSES_TABLE + " WHERE " + "name LIKE '%" + posename + "%'";
        Cursor cursor = mDatabase.rawQuery(selectQuery, null);
        try {
            // the last matching row wins
            if (cursor.moveToFirst()) {
                do {
                    poses.setId(cursor.getString(0));
                    poses.setName(cursor.getString(1));
                    poses.setDescription(cursor.getString(2));
                    poses.setImg_num(cursor.getInt(3));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return poses;
    }

    public ArrayList<Guidline> getAllGuidlines(){
        ArrayList<Guidline> guidlines = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + GUIDLINES;
        Cursor cursor = mDatabase.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Guidline g = new Guidline();
                    g.setId(cursor.getString(0));
                    g.setDescription(cursor.getString(1));
                    // Adding guideline to list
                    guidlines.add(g);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return guideline list
        return guidlines;
    }

    public ArrayList<Tip> getAllTips(){
        ArrayList<Tip> tips = new ArrayList<>();
        // The highest id comes first; columns 0, 1 and 2 are read as id, name and description.
        String selectQuery = "SELECT * FROM " + HEATH_TIPS + " ORDER BY id" + " DESC";
        Cursor cursor = mDatabase.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Tip tip = new Tip();
                    tip.setId(cursor.getString(0));
                    tip.setName(cursor.getString(1));
                    tip.setDescription(cursor.getString(2));
                    // Adding tip to list
                    tips.add(tip);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return tip list
        return tips;
    }


}
