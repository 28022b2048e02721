/*
 * List adapter that shows each guideline's description in one text row. The guideline list is read
 * once from ReminderUtil when the adapter is built.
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

public class GuidlineAdapter extends BaseAdapter {
    protected static final String TAG = GuidlineAdapter.class.getName();
    private LayoutInflater inflater;
    private Context mContext;
    private List<Guidline> guidlines = new ArrayList<>();
    private ReminderUtil mDbHelper;

    public GuidlineAdapter(Context c) {
        mContext = c;
        mDbHelper = new ReminderUtil(c);
        // Loaded once at construction; rows reflect the database only as it was at that moment.
        guidlines = mDbHelper.getAllGuidlines();
    }

    @Override
    public int getCount() {
        return guidlines.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as items; only getView reads the list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        inflater = LayoutInflater.from(mContext);
        GuidlineHolder guiHolder;
        // A recycled row already carries its holder in its tag, so inflating and looking up views
        // only happens for new rows.
        if (convertView == null) {
            guiHolder = new GuidlineHolder();
            convertView = inflater.inflate(R.layout.guide_item, viewGroup, false);
            guiHolder.textView = (TextView) convertView.findViewById(R.id.guide_text);
            convertView.setTag(guiHolder);

        } else {
            guiHolder = (GuidlineHolder) convertView.getTag();
        }
        guiHolder.textView.setText(guidlines.get(position).getDescription());
        return convertView;
    }

    private class GuidlineHolder {
        TextView textView;
    }
}
