/*
 * Handles each daily alarm broadcast. It reads the reminder id from the intent extra and loads
 * that reminder and its weekdays through ReminderUtil. A notification is posted only if today is
 * among the stored weekdays (or none are stored), the reminder still exists, and its state is 1.
 * Tapping the notification opens ReminderActivity.
 */
package gk.yogaclub.dailyyogapose;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderUtil mRmdUtil=new ReminderUtil(context);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), the same values the weekday dialog
        // stores, so a direct comparison works.
        int today= Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int reminderId=intent.getExtras().getInt(ReminderActivity.REQUEST_CODE_ALARM);
        int[] days=mRmdUtil.getweekdays(reminderId);
        ReminderItem item=mRmdUtil.getReminder(reminderId);
        boolean matchday=false;
        if(days!=null&&days.length>0){
            for(int i=0;i<days.length;i++){
                if(days[i]==today){
                    matchday=true;
                }
            }
        }else{
            matchday=true;
        }
        if(matchday&&item!=null&&item.getState()==1){
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(R.drawable.f_icon);
            mBuilder.setContentTitle("Daily Yoga Poses");
            mBuilder.setContentText("Taking a little bit of time to practice grounds you and inspires you!");
            mBuilder.setAutoCancel(true);
            Intent resultIntent = new Intent(context, ReminderActivity.class);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            // With a fixed id, a new reminder notification replaces any that is still showing.
            int notificationId = 1;
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }
}
