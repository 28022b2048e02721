/*
 * Robolectric tests of the reminder screen and ReminderReceiver. They cover adding reminders
 * through the time and days dialogs, changing a row's switch, time and days, deleting after a
 * confirmation, and when the receiver posts a notification. Each step presses a dialog button and
 * then idles the main looper, so list and alarm updates finish before the checks. Row counts
 * subtract the footer views, and alarms are read from Robolectric's shadow AlarmManager.
 */
package gk.yogaclub.dailyyogapose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Lists the seven day boxes of the days dialog from Monday to Sunday. pickDays ticks the ids
     * it is given and unticks all the others.
     */
    private static final int[] DAY_BOXES = {R.id.monCheckbox, R.id.tueCheckbox, R.id.wedCheckbox,
            R.id.thuCheckbox, R.id.friCheckbox, R.id.satCheckbox, R.id.sunCheckbox};

    private ReminderActivity activity;
    private ListView list;
    private ShadowAlarmManager alarms;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(ReminderActivity.class);
        list = (ListView) activity.findViewById(R.id.list_reminder);
        // The shadow records every alarm the screen sets or cancels, so tests can read its type,
        // interval, trigger time and PendingIntent.
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new view for position 0 straight from the adapter rather than taking the one on
     * screen, so it always shows the current first item.
     */
    private View row() {
        return list.getAdapter().getView(0, null, list);
    }

    /** Lays the list out as the screen does, so rows are recycled, and gives the row showing the time. */
    private View shownRow(String time) {
        // Measuring and laying out at a fixed phone size makes the list create and recycle child
        // rows as a device would. The reuse test depends on this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without the time text, such as a footer, are skipped. A time that is not
            // shown ends the test with an AssertionError.
            if (row.findViewById(R.id.txt_time_reminder) != null && time.equals(text(row, R.id.txt_time_reminder))) {
                return row;
            }
        }
        throw new AssertionError(time + " is not shown");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void pickTime(int hour, int minute) {
        // The latest dialog must be the time picker opened by the click just before. Otherwise the
        // cast fails.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The positive button confirms the picked time, and the idle that follows lets the
        // screen's update run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Ticks the given boxes of the shown days dialog, unticks the others, then presses OK. */
    private static void pickDays(int... ticked) {
        android.support.v7.app.AlertDialog days = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        for (int box : DAY_BOXES) {
            boolean tick = false;
            for (int t : ticked) {
                // A box is ticked if it matches any of the given ids. With no ids, all seven are
                // cleared.
                tick |= t == box;
            }
            ((CheckBox) days.findViewById(box)).setChecked(tick);
        }
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int addReminderAt0705OnMondayAndWednesday() {
        activity.findViewById(R.id.fab_add).performClick();
        pickTime(7, 5);
        pickDays(R.id.monCheckbox, R.id.wedCheckbox);
        // With one reminder in the list, row 0 is the one just added, and its stored id is
        // returned.
        return ((ReminderItem) list.getAdapter().getItem(0)).getId();
    }

    @Test
    public void addedReminderIsListedAndSetsADailyAlarm() {
        int id = addReminderAt0705OnMondayAndWednesday();
        // Footer views are subtracted so that only reminder rows are counted.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The time is shown as two-digit hours, "h" and two-digit minutes, so 7:05 reads "07h05".
        assertEquals("07h05", text(row(), R.id.txt_time_reminder));
        assertEquals("Repeat", text(row(), R.id.txt_repeat_reminder));
        // Ticked days are named in Monday-to-Sunday order and joined with ", ".
        assertEquals("Mon, Wed", text(row(), R.id.txt_repeat_detail_reminder));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm wakes the device and repeats daily whatever days are ticked. The weekday check
        // happens in the receiver, as the last test shows.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm intent carries the reminder id under REQUEST_CODE_ALARM, so the receiver can
        // load that reminder.
        assertEquals(id, fired.getIntExtra(ReminderActivity.REQUEST_CODE_ALARM, -1));
    }

    @Test
    public void rowSwitchTimeAndRepeatChangeTheStoredReminder() {
        int id = addReminderAt0705OnMondayAndWednesday();
        ReminderUtil store = new ReminderUtil(activity);

        ((SwitchCompat) row().findViewById(R.id.switch_reminder)).setChecked(false);
        // Switching a row off writes state 0 to the store at once.
        assertEquals(0, store.getReminder(id).getState());

        row().findViewById(R.id.txt_time_reminder).performClick();
        pickTime(8, 30);
        assertEquals(8, store.getReminder(id).getHour());
        assertEquals(30, store.getReminder(id).getMinute());
        assertEquals("08h30", text(row(), R.id.txt_time_reminder));
        // Changing the time replaces the alarm rather than adding a second one. The replacement
        // uses the reminder id as its request code.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(id, shadowOf(alarm.operation).getRequestCode());

        row().findViewById(R.id.txt_repeat_reminder).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        // The days dialog opens with the stored days already ticked, Monday and Wednesday here.
        assertTrue(((CheckBox) days.findViewById(R.id.monCheckbox)).isChecked());
        assertTrue(((CheckBox) days.findViewById(R.id.wedCheckbox)).isChecked());
        assertFalse(((CheckBox) days.findViewById(R.id.friCheckbox)).isChecked());
        pickDays(R.id.wedCheckbox, R.id.friCheckbox);
        assertEquals("Wed, Fri", text(row(), R.id.txt_repeat_detail_reminder));
        // Editing the days updates the existing row and does not add a new reminder.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void reminderWithoutDaysCanBeGivenDaysFromItsRepeatText() {
        activity.findViewById(R.id.fab_add).performClick();
        pickTime(5, 0);
        // Confirming with no box ticked stores no days, and the row reads "No Repeat".
        pickDays();
        assertEquals("No Repeat", text(row(), R.id.txt_repeat_reminder));

        row().findViewById(R.id.txt_repeat_reminder).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        for (int box : DAY_BOXES) {
            // A reminder without days opens the dialog with all seven boxes cleared.
            assertFalse(((CheckBox) days.findViewById(box)).isChecked());
        }
        pickDays(R.id.sunCheckbox);
        assertEquals("Repeat", text(row(), R.id.txt_repeat_reminder));
        assertEquals("Sun", text(row(), R.id.txt_repeat_detail_reminder));

        // Days that are only the dialog's zero padding name no day.
        ((ReminderItem) list.getAdapter().getItem(0)).setDays(new int[7]);
        // Seven zeros give an empty detail text, with no day names and no separators.
        assertEquals("", text(row(), R.id.txt_repeat_detail_reminder));
    }

    @Test
    public void alarmForATimeAlreadyPastTodayFirstFiresTomorrow() {
        activity.findViewById(R.id.fab_add).performClick();
        pickTime(0, 0);
        // Passing the array as varargs ticks all seven days.
        pickDays(DAY_BOXES);
        long at = alarms.getNextScheduledAlarm().getTriggerAtMs();
        // Midnight is already past when the test runs, so the first trigger must fall after now
        // and at most one day ahead, not earlier today.
        assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);

        row().findViewById(R.id.txt_time_reminder).performClick();
        // Setting the time again from the row follows the same rule and moves a past time to
        // tomorrow.
        pickTime(0, 0);
        at = alarms.getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void switchedOffReminderStaysOffWhenItsRowIsReusedAfterADelete() {
        // Three reminders, at 06:30, 21:45 and 07:00, are added, each on every day.
        for (int[] at : new int[][]{{6, 30}, {21, 45}, {7, 0}}) {
            activity.findViewById(R.id.fab_add).performClick();
            pickTime(at[0], at[1]);
            pickDays(DAY_BOXES);
        }
        ((SwitchCompat) shownRow("21h45").findViewById(R.id.switch_reminder)).setChecked(false);
        // Deleting 06:30 shifts the rows, so the view that showed 21h45 can be reused for another
        // reminder. shownRow looks the row up again by its text.
        shownRow("06h30").findViewById(R.id.btn_delete_reminder).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Lays the list out again after the delete and checks that 21h45 is still shown.
        shownRow("21h45");
        int id = -1;
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            ReminderItem item = (ReminderItem) list.getAdapter().getItem(i);
            // Finds the id of the reminder whose hour is 21. Only 21:45 matches.
            id = item.getHour() == 21 ? item.getId() : id;
        }
        // The deletion did not switch the 21:45 reminder back on in the store.
        assertEquals(0, new ReminderUtil(activity).getReminder(id).getState());

        activity.findViewById(R.id.fab_add).performClick();
        pickTime(8, 15);
        pickDays(DAY_BOXES);
        // Adding a reminder rebuilds the list with reused rows, and the 21:45 row's switch must
        // still read off.
        assertFalse(((SwitchCompat) shownRow("21h45").findViewById(R.id.switch_reminder)).isChecked());
    }

    @Test
    public void deleteAfterConfirmEmptiesTheListAndCancelsTheAlarm() {
        addReminderAt0705OnMondayAndWednesday();
        row().findViewById(R.id.btn_delete_reminder).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());
        // Deleting also cancels the reminder's alarm, so no alarm is left scheduled.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void receiverNotifiesOnlyForAnActiveReminderDueToday() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ReminderUtil store = new ReminderUtil(context);
        // Gives today's Calendar weekday, from 1 for Sunday to 7 for Saturday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The days array uses only its first slot, and the zeros fill it to seven entries as the
        // dialog does.
        int dueToday = store.insertReminder(7, 5, new int[]{today, 0, 0, 0, 0, 0, 0}, 1);
        int switchedOff = store.insertReminder(7, 5, new int[]{today, 0, 0, 0, 0, 0, 0}, 0);
        // today % 7 + 1 is tomorrow's weekday and wraps at the end of the week: 7 (Saturday) gives
        // 1 (Sunday), and 3 gives 4.
        int otherDay = store.insertReminder(7, 5, new int[]{today % 7 + 1, 0, 0, 0, 0, 0, 0}, 1);
        int deleted = store.insertReminder(7, 5, new int[]{today, 0, 0, 0, 0, 0, 0}, 1);
        // The deleted reminder's id no longer finds a row when the receiver looks it up.
        store.deleteReminder(deleted);

        for (int id : new int[]{switchedOff, otherDay, deleted}) {
            // Sends the broadcast straight to the receiver with the id under the same key the
            // alarm uses.
            context.sendBroadcast(new Intent(context, ReminderReceiver.class).putExtra(ReminderActivity.REQUEST_CODE_ALARM, id));
            idle();
            // A reminder that is switched off, due on another day, or deleted posts nothing, so
            // the count stays 0 after each one.
            assertEquals(0, shadowOf(notifications).size());
        }

        context.sendBroadcast(new Intent(context, ReminderReceiver.class).putExtra(ReminderActivity.REQUEST_CODE_ALARM, dueToday));
        idle();
        // Only the active reminder due today posts a notification, with the title and text checked
        // below.
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Daily Yoga Poses", shadowOf(posted).getContentTitle().toString());
        assertEquals("Taking a little bit of time to practice grounds you and inspires you!",
                shadowOf(posted).getContentText().toString());
        // Tapping the notification opens ReminderActivity.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ReminderActivity.class.getName(), opens.getComponent().getClassName());
    }
}
