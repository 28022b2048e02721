/*
 * Loads every tip from the database once, in its constructor, newest id first. It binds each tip's
 * name and description into a tip_item row, reusing recycled rows through a holder kept in the
 * tag.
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

public class TipAdapter extends BaseAdapter {

    private Context mContext;
    private ReminderUtil mDbHelper;
    private List<Tip> tips = new ArrayList<Tip>();
    private LayoutInflater inflater;


    public TipAdapter(Context mContext) {
        this.mContext = mContext;
        // Building ReminderUtil runs the asset copy check and opens the database before getAllTips
        // can query it.
        this.mDbHelper = new ReminderUtil(mContext);
        tips = mDbHelper.getAllTips();

    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the Tip.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        inflater = LayoutInflater.from(mContext);
        final TipHolder tipHolder;

        if(convertView == null){
            tipHolder = new TipHolder();
            convertView = inflater.inflate(R.layout.tip_item,viewGroup,false);
            tipHolder.tip_index = (TextView) convertView.findViewById(R.id.index_tip);
            tipHolder.tip_des = (TextView) convertView.findViewById(R.id.des_tip);
            convertView.setTag(tipHolder);
        }else{
            tipHolder = (TipHolder) convertView.getTag();
        }
        // The tip's name goes into the index_tip view and its description into des_tip.
        tipHolder.tip_index.setText(tips.get(position).getName());
        tipHolder.tip_des.setText(tips.get(position).getDescription());

        return convertView;
    }

    private class TipHolder{
        public TextView tip_index;
        public TextView tip_des;
    }
}
