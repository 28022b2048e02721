/*
 * Binds a list of routines to rows of the routines_item layout, each showing a circle image, the
 * routine name and its pose count. getView reuses recycled rows through a holder kept in the
 * view's tag. It picks the image by row position.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RoutinesAdapter extends BaseAdapter {

    private Context mContext;
    private List<Routines> rt_list = new ArrayList<Routines>();
    private LayoutInflater inflater;

    /**
     * Indexed by row position: the first row shows circle_1 and the eighth shows circle_8.
     */
    static final int[] mRtImage = new int[]{R.drawable.circle_1,R.drawable.circle_2,R.drawable.circle_3,
            R.drawable.circle_4,R.drawable.circle_5,R.drawable.circle_6,R.drawable.circle_7,R.drawable.circle_8};

    public RoutinesAdapter(Context mContext, List<Routines> arr) {
        this.mContext = mContext;
        // Keeps the caller's list itself, so the rows show whatever that list holds.
        this.rt_list = arr;
    }

    @Override
    public int getCount() {
        return rt_list.size();
    }

    /**
     * Returns the position, not the Routines object.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        inflater = LayoutInflater.from(mContext);
        final RoutinesHolder rtHolder;

        // Lookups run only when a row is first inflated; recycled rows get their holder back from
        // the tag.
        if(convertView == null){
            rtHolder = new RoutinesHolder();
            convertView = inflater.inflate(R.layout.routines_item,viewGroup,false);

            rtHolder.rtImage = (ImageView) convertView.findViewById(R.id.rt_image);
            rtHolder.rtTitle = (TextView) convertView.findViewById(R.id.rt_title);
            rtHolder.rtNumPoses = (TextView) convertView.findViewById(R.id.rt_num_poses);
            convertView.setTag(rtHolder);
        }else{
            rtHolder = (RoutinesHolder) convertView.getTag();
        }

        rtHolder.rtImage.setImageResource(mRtImage[position]);
        rtHolder.rtTitle.setText(rt_list.get(position).getRt_name());
        // A count of 12 shows as "12 Poses".
        rtHolder.rtNumPoses.setText(rt_list.get(position).getRt_numposes() + " Poses");

        return convertView;
    }

    private class RoutinesHolder{
        public ImageView rtImage;
        public TextView rtTitle;
        public TextView rtNumPoses;
    }
}
