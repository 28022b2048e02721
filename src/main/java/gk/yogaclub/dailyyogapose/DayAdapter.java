/*
 * Gives a list view one row per DayItem and labels each row with the item's day index plus one, so
 * index 0 reads "Day 1" and index 6 reads "Day 7". The list passed to the constructor is kept by
 * reference, so the caller and this adapter share one list, and the row count follows its size.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the diet days. A zero-based day shows as "Day 1" and up.
 */
public class DayAdapter extends BaseAdapter {

    private Context mContext;
    private List<DayItem> day_list = new ArrayList<DayItem>();
    private LayoutInflater inflater;

    public DayAdapter(Context mContext, List<DayItem> arr) {
        this.mContext = mContext;
        this.day_list = arr;
    }

    @Override
    public int getCount() {
        return day_list.size();
    }

    @Override
    public Object getItem(int i) {
        return day_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The inflater is fetched again on every call. A recycled convertView is reused as it is,
        // and only its text is rewritten, so a row shows whatever the current item says.
        inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            // Passing false for attachToRoot lets the parent's layout params apply while the list
            // itself adds the row.
            convertView = inflater.inflate(R.layout.day_item, viewGroup, false);
        }
        ((TextView) convertView.findViewById(R.id.day_text)).setText("Day " + (day_list.get(position).getDay() + 1));
        return convertView;
    }
}
