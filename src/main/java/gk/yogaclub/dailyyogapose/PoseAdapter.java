/*
 * Grid adapter for a fixed catalogue of poses, where each cell shows a thumbnail and a name taken
 * from two parallel static arrays. getCount comes from the image array, and getView reads both
 * arrays at the same position. This means the arrays must keep the same order and length. Recycled
 * cells reuse a holder stored in the view tag.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PoseAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;

    public PoseAdapter(Context c) {
        mContext = c;
    }

    /**
     * Parallel to mTexts: entry i here is the picture for name i. Both arrays currently hold 39
     * entries, and adding to one without the other breaks that pairing.
     */
    static final int[] mThumbIds = new int[]{
            R.drawable.yo_01, R.drawable.yo_02, R.drawable.yo_03,
            R.drawable.yo_04, R.drawable.yo_05, R.drawable.yo_06,
            R.drawable.yo_08, R.drawable.yo_09,
            R.drawable.yo_10, R.drawable.yo_11, R.drawable.yo_12, R.drawable.yo_13, R.drawable.yo_14,
            R.drawable.yo_15, R.drawable.yo_16, R.drawable.yo_17, R.drawable.yo_18, R.drawable.yo_19,
            R.drawable.yo_20, R.drawable.yo_21, R.drawable.yo_22, R.drawable.yo_23, R.drawable.yo_24,
            R.drawable.yo_27, R.drawable.yo_29,
            R.drawable.yo_30, R.drawable.yo_31, R.drawable.yo_32, R.drawable.yo_35, R.drawable.yo_36,
            R.drawable.yo_37, R.drawable.yo_39, R.drawable.yo_40, R.drawable.yo_41, R.drawable.yo_42,
            R.drawable.yo_43, R.drawable.yo_46, R.drawable.yo_48, R.drawable.yo_50

    };

    /**
     * Names in the same order as mThumbIds, so index 0 pairs yo_01 with "Mermaid Pose".
     */
    static final String[] mTexts = new String[]{
            "Mermaid Pose", "Bound Angle", "Warrior",
            "Cobra Pose", "Dancer Pose", "Seated Boat",
            "Tree Pose", "Standing Back Bend",
            "Back Bend", "Reclining Leg Pose", "Reverse Plank", "Standing Forward Bend Variation",
            "Leg Hold", "Head to Knee 1", "Standing Forward Bend", "Superman pose", "Inverted Triangle",
            "Half Moon Balance", "Bow Pose", "Eagle Pose", "Head to Knee 2", "Child's pose",
            "Plank Pose", "Leg Straight Out",
            "Pyramid Pose", "Hands Together", "Standing Side Bend Pose", "T-pose", "Hands Forward Knee",
            "Camel Pose", "Side Plank Hold", "Crow Pose", "Standing Head to Knee Crane Pose",
            "Sitting Forward Bend", "Hands and one leg pose", "Staff Pose", "Downward Dog",
            "Cat Hold", "Wind Relieving Pose"


    };


    @Override
    public int getCount() {
        // Count follows the image array, so mTexts must be at least this long or getView throws.
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        // The item is the pose name at that position.
        return mTexts[position];
    }

    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = LayoutInflater.from(mContext);
        PoseHolder holder;
        // New cells are inflated and their two views cached in a holder; recycled cells reuse the
        // holder from the tag.
        if (convertView == null) {
            holder = new PoseHolder();
            convertView = inflater.inflate(R.layout.pose_item, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.pose_image);
            holder.textView = (TextView) convertView.findViewById(R.id.pose_name);
            convertView.setTag(holder);
        } else {
            holder = (PoseHolder) convertView.getTag();
        }
        // Both views are reset on every call, so a recycled cell never keeps the previous pose.
        holder.imageView.setImageResource(mThumbIds[position]);
        holder.textView.setText(mTexts[position]);
        return convertView;
    }

    public class PoseHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
