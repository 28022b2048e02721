/*
 * Pager adapter that builds one page per Poses entry, showing the page's position, a drawable
 * chosen by the pose's image number, and its description.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class DetailPoseAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    ArrayList<Poses> posesArrayList = new ArrayList<>();
    int count;

    public DetailPoseAdapter(Context context, ArrayList<Poses> pArrayList) {
        this.mContext = context;
        this.posesArrayList = pArrayList;
        // Count is taken once here, so later changes to the list do not change getCount.
        this.count = posesArrayList.size();
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own inflated view, which is returned by instantiateItem.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.detail_pose, container, false);
        TextView index_detail;
        ImageView detail_image;
        TextView detail_des;

        index_detail = (TextView) itemView.findViewById(R.id.index_detail);
        detail_image = (ImageView) itemView.findViewById(R.id.detail_image);
        detail_des = (TextView) itemView.findViewById(R.id.detail_des);

        // Position is zero-based, so with 5 poses the first page reads "Pose #1 of 5".
        index_detail.setText("Pose #" + (position + 1) + " of " + count);
        int id;
        // Pads single-digit numbers to two digits, so 7 gives "yo_07" and 12 gives "yo_12".
        // getIdentifier returns 0 when no drawable has that name.
        if (posesArrayList.get(position).getImg_num() < 10) {
            id = mContext.getResources().getIdentifier("yo_0" + posesArrayList.get(position).getImg_num(), "drawable", mContext.getPackageName());
        } else {
            id = mContext.getResources().getIdentifier("yo_" + posesArrayList.get(position).getImg_num(), "drawable", mContext.getPackageName());
        }
        detail_image.setImageResource(id);
        detail_des.setText(posesArrayList.get(position).getDescription());

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the detail_pose layout to be a ScrollView.
        container.removeView((ScrollView) object);
    }

}
