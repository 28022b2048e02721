/*
 * Lets the user list, add and edit daily reminders, and ties each one to a repeating AlarmManager
 * alarm that broadcasts to ReminderReceiver. To add one, the FAB opens a time picker. onTimeSet
 * stores the chosen hour and minute, then the weekday dialog opens. Its OK button either inserts a
 * record through ReminderUtil and schedules the alarm, or, when updateRepeat has set
 * isUpdateRepeat, rewrites that reminder's weekdays. The id that ReminderUtil returns is used as
 * both the PendingIntent request code and the intent extra, so later updates and cancels reach the
 * same alarm. After a change, the list is reloaded from ReminderUtil into the adapter.
 */
package gk.yogaclub.dailyyogapose;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderActivity extends AppCompatActivity implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener,DialogInterface.OnClickListener
        ,ReminderAdapter.ItemInteractiveListener{
    private TimePicker mTimePicker;
    private Button btnSave;
    private TextView txtRepeat;
    private TextView txtReSound;
    private AlarmManager alarmManager;
    private ReminderUtil mReminderUtil;
    /**
     * Intent extra key that carries the reminder id to ReminderReceiver, which reads it with this
     * same constant.
     */
    public static final String REQUEST_CODE_ALARM = "requestcode";
    private AlertDialog.Builder selectBuilder;
    private FloatingActionButton btnAdd;
    private TimePickerDialog pickerDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * One weekday dialog serves both new reminders and repeat edits. Its checkboxes keep their
     * state between shows, so each caller sets them before showing it.
     */
    private Dialog selectDayDialogs;
    /**
     * True only while the weekday dialog is editing an existing reminder; cleared on every
     * dismiss.
     */
    private boolean isUpdateRepeat;
    /**
     * Id of the reminder whose weekdays are being edited; read only when isUpdateRepeat is true.
     */
    private int currentReminderId;
    /**
     * Time chosen in the time picker, held until the weekday dialog's OK creates the reminder.
     */
    int currenthour;
    int currentminute;
    AppCompatCheckBox monCheckBox;
    AppCompatCheckBox tueCheckBox;
    AppCompatCheckBox wedCheckBox;
    AppCompatCheckBox thuCheckBox;
    AppCompatCheckBox friCheckBox;
    AppCompatCheckBox satCheckBox;
    AppCompatCheckBox sunCheckBox;
    /**
     * The seven weekday boxes, so they can all be checked or cleared in one loop.
     */
    ArrayList<AppCompatCheckBox> listCheckbox;
    ListView mListViewReminder;
    ReminderAdapter reminderAdapter;
    private ArrayList<ReminderItem> mListReminderItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Set Reminder");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mReminderUtil=new ReminderUtil(this);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        mTimePicker = (TimePicker)findViewById(R.id.time_picker);
        txtRepeat = (TextView) findViewById(R.id.txt_repeat);
        btnSave = (Button) findViewById(R.id.btn_save_reminder);
        btnAdd= (FloatingActionButton) findViewById(R.id.fab_add);
        btnAdd.setOnClickListener(this);
        initDialogPicker();
        mListReminderItems=mReminderUtil.getListReminder();
        // The adapter gets this activity as its ItemInteractiveListener, so row deletes, switch
        // toggles, and time and repeat taps come back to the overrides below.
        reminderAdapter=new ReminderAdapter(this,mListReminderItems,
                R.layout.item_reminder_layout,this);
        mListViewReminder =(ListView) findViewById(R.id.list_reminder);
        mListViewReminder.setAdapter(reminderAdapter);
        // A blank footer of reminder_layout_bottom_space height adds empty room below the last
        // row.
        View footerView = new View(this);
        footerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT,
                getResources().getDimensionPixelSize(
                        R.dimen.reminder_layout_bottom_space)));
        mListViewReminder.addFooterView(footerView);
    }
    public void initDialogPicker(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The FAB handler replaces this picker with a fresh one on each click, so the picker opens
        // at the time of that click.
        pickerDialog= new TimePickerDialog(this,this
                ,calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),false);
        datePickerDialog=new DatePickerDialog(this,this,0,0,0);
        selectBuilder=new AlertDialog.Builder(this);
        View v= LayoutInflater.from(this).inflate(R.layout.selsect_days_dialog,null);
        selectBuilder.setView(v);
        //Get all checkbox
        listCheckbox=new ArrayList<>();
        monCheckBox=(AppCompatCheckBox) v.findViewById(R.id.monCheckbox);
        listCheckbox.add(monCheckBox);
        tueCheckBox=(AppCompatCheckBox) v.findViewById(R.id.tueCheckbox);
        listCheckbox.add(tueCheckBox);
        wedCheckBox=(AppCompatCheckBox) v.findViewById(R.id.wedCheckbox);
        listCheckbox.add(wedCheckBox);
        thuCheckBox=(AppCompatCheckBox) v.findViewById(R.id.thuCheckbox);
        listCheckbox.add(thuCheckBox);
         friCheckBox=(AppCompatCheckBox) v.findViewById(R.id.friCheckbox);
        listCheckbox.add(friCheckBox);
         satCheckBox=(AppCompatCheckBox) v.findViewById(R.id.satCheckbox);
        listCheckbox.add(satCheckBox);
         sunCheckBox=(AppCompatCheckBox) v.findViewById(R.id.sunCheckbox);
        listCheckbox.add(sunCheckBox);
        selectBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked days are packed from index 0 in Sunday-to-Saturday order, and the unused
                // slots stay 0, which matches no Calendar weekday (1 = SUNDAY to 7 = SATURDAY).
                // Example: Monday and Wednesday checked gives {2, 4, 0, 0, 0, 0, 0}; the length is
                // always 7.
                int[] days=new int[7];
                int i=0;
                if(sunCheckBox.isChecked()){
                    days[i++]=Calendar.SUNDAY;
                }
                if(monCheckBox.isChecked()){
                    days[i++]=Calendar.MONDAY;
                }
                if(tueCheckBox.isChecked()){
                    days[i++]=Calendar.TUESDAY;
                }
                if(wedCheckBox.isChecked()){
                    days[i++]=Calendar.WEDNESDAY;
                }
                if(thuCheckBox.isChecked()){
                    days[i++]=Calendar.THURSDAY;
                }
                if(friCheckBox.isChecked()){
                    days[i++]=Calendar.FRIDAY;
                }
                if(satCheckBox.isChecked()){
                    days[i++]=Calendar.SATURDAY;
                }

                // The same OK button serves both flows. isUpdateRepeat, set by updateRepeat,
                // chooses between updating the weekdays stored for currentReminderId and creating
                // a new reminder at the time from onTimeSet.
                if(isUpdateRepeat){
                    mReminderUtil.updateRepeatReminder(currentReminderId,days);
                    updateListReminder();
                }else{
                    setAlarm(days,currenthour,currentminute);
                }
            }
        });
        selectBuilder.setNegativeButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        selectBuilder.setCancelable(false);
        selectDayDialogs=selectBuilder.create();
        // Every close, by OK or Cancel, clears the edit flag, so the next FAB flow creates a
        // reminder instead of overwriting the last edited one.
        selectDayDialogs.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isUpdateRepeat=false;
            }
        });
    }
    /**
     * Creates the reminder record, then schedules a daily repeating alarm for today at
     * hour:minute. Seconds and milliseconds keep their current values. If that time has already
     * passed today, the first alarm is tomorrow at that time. Weekday filtering is left to
     * ReminderReceiver, since the alarm fires every day.
     */
    private void setAlarm(int[] days,int hour,int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Example: at 18:30, choosing 07:00 gives today 07:00, which has passed, so the first
        // trigger becomes 07:00 tomorrow; choosing 19:00 stays today. An equal time also moves to
        // tomorrow.
        if(calendar.getTimeInMillis()<=System.currentTimeMillis()){
            calendar.add(Calendar.DAY_OF_MONTH,1);
        }
        // The returned id becomes both the request code and the extra, so updateAlarm and
        // deleteAlarm can rebuild a matching PendingIntent from the id alone.
        int alarmRequestCode = mReminderUtil.insertReminder(hour,minute,days,1);
        Intent alarmIntent = new Intent(ReminderActivity.this
                , ReminderReceiver.class);
        alarmIntent.putExtra(REQUEST_CODE_ALARM, alarmRequestCode);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, alarmRequestCode
                , alarmIntent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
        Toast.makeText(ReminderActivity.this, "Reminder is added successful", Toast.LENGTH_SHORT).show();
        updateListReminder();
    }
    /**
     * Reschedules an existing reminder at a new hour and minute, with the same first-trigger rule
     * as setAlarm. The PendingIntent uses the same receiver and request code, so AlarmManager
     * replaces the earlier alarm instead of adding a second one. Nothing is written to storage
     * here; updateTime saves the time first.
     */
    private void updateAlarm(int reminderId,int hour,int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        if(calendar.getTimeInMillis()<=System.currentTimeMillis()){
            calendar.add(Calendar.DAY_OF_MONTH,1);
        }
        Intent alarmIntent = new Intent(ReminderActivity.this
                , ReminderReceiver.class);
        alarmIntent.putExtra(REQUEST_CODE_ALARM, reminderId);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, reminderId
                , alarmIntent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
        Toast.makeText(ReminderActivity.this, "Reminder is updated successful", Toast.LENGTH_SHORT).show();
    }
     /**
      * Cancels a reminder's alarm. The intent has no extra, but PendingIntent matching compares
      * the component and request code, not extras, so it finds the alarm set by setAlarm or
      * updateAlarm.
      */
     public void deleteAlarm(int requestCode){
         Intent myIntent=new Intent(ReminderActivity.this,ReminderReceiver.class);
         PendingIntent pendingIntent=PendingIntent.getBroadcast(ReminderActivity.this,requestCode,myIntent,0);
         alarmManager.cancel(pendingIntent);
         updateListReminder();
     }
    /**
     * Reads all reminders again from ReminderUtil and hands the new list to the adapter, which
     * redraws.
     */
    public void updateListReminder(){
         mListReminderItems=mReminderUtil.getListReminder();
        reminderAdapter.updateListItems(mListReminderItems);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add:
                // The FAB, registered in onCreate, opens a time picker set to the current time;
                // the result arrives in onTimeSet.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                pickerDialog= new TimePickerDialog(this,this
                        ,calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),false);
                pickerDialog.show();
                break;
            case R.id.btn_save_reminder:
                int hour = mTimePicker.getCurrentHour();
                int min =  mTimePicker.getCurrentMinute();
                break;
        }
    }

    /**
     * Second step of adding a reminder. It stores the picked time and checks all seven days, so a
     * new reminder defaults to every day, then shows the weekday dialog. Nothing happens unless
     * the picker's view is on screen.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (view.isShown()) {
            currenthour=hourOfDay;
            currentminute=minute;
            for(int i=0;i<listCheckbox.size();i++){
                listCheckbox.get(i).setChecked(true);
            }
            selectDayDialogs.show();

        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Runs after the adapter's delete dialog is confirmed: removes the record, refreshes the list,
     * then cancels the alarm with the same id.
     */
    @Override
    public void deleteReminder(int reminderId) {
        mReminderUtil.deleteReminder(reminderId);
        updateListReminder();
        deleteAlarm(reminderId);
    }

    /**
     * Only the stored state changes. The alarm stays scheduled, and ReminderReceiver skips the
     * notification while the state is not 1.
     */
    @Override
    public void updateState(int state,int reminderId) {
        mReminderUtil.updateReminderState(reminderId,state);
    }

    /**
     * Saves the new time before rescheduling, then refreshes the list.
     */
    @Override
    public void updateTime(int reminderId, int hour, int minute) {
       mReminderUtil.updateReminderTime(reminderId,hour,minute);
        updateAlarm(reminderId,hour,minute);
        updateListReminder();
    }

    /**
     * Opens the weekday dialog in edit mode and loads the reminder's stored weekdays. All boxes
     * are cleared, then each Calendar weekday value found checks its box. Values outside 1 to 7,
     * such as 0 padding, match no case, and a null array leaves every box unchecked.
     */
    @Override
    public void updateRepeat(int reminderId) {
        isUpdateRepeat=true;
        currentReminderId=reminderId;
        if(!selectDayDialogs.isShowing()){
            selectDayDialogs.show();
        }
        for(int i=0;i<listCheckbox.size();i++){
            listCheckbox.get(i).setChecked(false);
        }
        int[] days=mReminderUtil.getweekdays(reminderId);
        for(int i=0;days!=null&&i<days.length;i++){
            switch (days[i]){
                case Calendar.SUNDAY:
                    sunCheckBox.setChecked(true);
                    break;
                case Calendar.MONDAY:
                    monCheckBox.setChecked(true);
                    break;
                case Calendar.TUESDAY:
                    tueCheckBox.setChecked(true);
                    break;
                case Calendar.WEDNESDAY:
                    wedCheckBox.setChecked(true);
                    break;
                case Calendar.THURSDAY:
                    thuCheckBox.setChecked(true);
                    break;
                case Calendar.FRIDAY:
                    friCheckBox.setChecked(true);
                    break;
                case Calendar.SATURDAY:
                    satCheckBox.setChecked(true);
                    break;

            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The action bar's home/up item acts as back; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue=false;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                returnValue=true;
                break;
            default:
                returnValue=super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }
}
