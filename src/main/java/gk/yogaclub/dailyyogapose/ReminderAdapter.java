/*
 * Binds each ReminderItem to a list row that shows its time as HHhMM, an on/off switch and its
 * repeat days. Every row action is passed to an ItemInteractiveListener, which stores the change
 * and can call updateListItems to swap the list and redraw. One delete confirmation dialog is
 * built in the constructor and shared by all rows. The tapped row's id waits in deleteId until OK
 * is pressed.
 */
package gk.yogaclub.dailyyogapose;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderAdapter extends BaseAdapter {
    ArrayList<ReminderItem> mListReminderItems;
    Context mContext;
    int mItemLayoutId;
    ItemInteractiveListener itemListener;
    private AlertDialog.Builder mBuilder;
    private AlertDialog deleteAlertDialog;
    int deleteId;
    public ReminderAdapter(Context context,ArrayList<ReminderItem> listItems,
                           int itemResId,ItemInteractiveListener listener){
        mContext=context;
        mListReminderItems=listItems;
        mItemLayoutId=itemResId;
        this.itemListener=listener;
        // initDialog needs mContext, so it runs after the fields are set.
        initDialog();
    }
    /**
     * Replaces the list reference that backs the adapter and triggers a redraw.
     */
    public void updateListItems(ArrayList<ReminderItem> newList){
        this.mListReminderItems=newList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mListReminderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mListReminderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView is reused, so every view below is bound again
        // each time.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(mItemLayoutId,parent,false);
        }
        final ReminderItem item=(ReminderItem)getItem(position);
        final TextView tvTime=(TextView)convertView.findViewById(R.id.txt_time_reminder);
        final TextView tvRepeatDetail=(TextView)convertView.findViewById(R.id.txt_repeat_detail_reminder);
        final TextView tvRepeat=(TextView)convertView.findViewById(R.id.txt_repeat_reminder);
        SwitchCompat swstate=(SwitchCompat) convertView.findViewById(R.id.switch_reminder);
        AppCompatImageView btnDelete=(AppCompatImageView)convertView.findViewById(R.id.btn_delete_reminder);
        // The old listener is removed before setChecked. Otherwise setting this row's switch would
        // fire the recycled row's listener and write a state for the previous item's id.
        swstate.setOnCheckedChangeListener(null);
        // State 0 shows the switch off and any other value shows it on; toggling sends 1 or 0
        // back.
        if(item.getState()==0){
            swstate.setChecked(false);
        }else{
            swstate.setChecked(true);
        }
        swstate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int state;
                if(isChecked){
                    state=1;
                }else{
                    state=0;
                }
                itemListener.updateState(state,item.getId());
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared dialog cannot take the id as an argument, so the id is saved here and
                // read by the OK handler in initDialog.
                deleteId=item.getId();
                if(!deleteAlertDialog.isShowing()){
                    deleteAlertDialog.show();
                }
            }
        });
        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.updateRepeat(item.getId());
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the reminder's stored time. A confirmed choice is passed up
                // with the item's id, but only while the picker view is shown.
                TimePickerDialog pickerDialog= new TimePickerDialog(mContext,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (view.isShown()) {
                           itemListener.updateTime(item.getId(),hourOfDay,minute);

                        }
                    }
                }
                        ,item.getHour(),
                        item.getMinute(),false);
                pickerDialog.show();
            }
        });
        // Example: hour 7 and minute 5 show as 07h05.
        tvTime.setText(formatString(item.getHour())
                +"h"+formatString(item.getMinute()));
        int[] days=item.getDays();
        String repeatDays="";
        // Each known weekday adds its short name plus ", ", and the trailing separator is cut: {2,
        // 4} builds "Mon, Wed, " and then "Mon, Wed". Values outside Calendar's 1 to 7 add
        // nothing, and Math.max keeps the substring end at 0 when nothing was added. A null or
        // empty array shows "No Repeat" and a blank detail line.
        if(days!=null&&days.length>0){
            for(int i=0;i<days.length;i++){
                switch (days[i]){
                    case Calendar.SUNDAY:
                        repeatDays+="Sun, ";
                        break;
                    case Calendar.MONDAY:
                        repeatDays+="Mon, ";
                        break;
                    case Calendar.TUESDAY:
                        repeatDays+="Tue, ";
                        break;
                    case Calendar.WEDNESDAY:
                        repeatDays+="Wed, ";
                        break;
                    case Calendar.THURSDAY:
                        repeatDays+="Thu, ";
                        break;
                    case Calendar.FRIDAY:
                        repeatDays+="Fri, ";
                        break;
                    case Calendar.SATURDAY:
                        repeatDays+="Sat, ";
                        break;
                }
            }
            tvRepeat.setText("Repeat");
            repeatDays=repeatDays.substring(0,Math.max(0,repeatDays.length()-2));
        }else{
            tvRepeat.setText("No Repeat");
        }
        tvRepeatDetail.setText(repeatDays);
        return convertView;
    }
    public void initDialog(){
        mBuilder=new AlertDialog.Builder(mContext);
        mBuilder.setTitle(R.string.alert_delete_reminder);
        mBuilder.setNegativeButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // OK deletes the reminder whose id the last delete tap stored; the listener does the
        // removal and the refresh.
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                itemListener.deleteReminder(deleteId);
            }
        });
        deleteAlertDialog=mBuilder.create();
    }

    /**
     * Pads values below 10 with one leading zero: 5 gives "05", and 12 stays "12".
     */
    public String formatString(int time){
        return (time<10?"0"+time:""+time);
    }

    /**
     * Callbacks from the row controls; each receives the ReminderItem's id, not the list position.
     */
    public interface ItemInteractiveListener{
        public void deleteReminder(int deleteId);
        public void updateState(int state,int id);
        public void updateTime(int id,int hours,int minute);
        public void updateRepeat(int id);
    }
}
