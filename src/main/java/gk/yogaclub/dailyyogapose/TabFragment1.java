/*
 * Shows the pose catalogue in a grid backed by PoseAdapter. A tap starts DetailPoseNPActivity with
 * the tapped item under "posename", and that screen finds the pose by its name. The click handler
 * casts the adapter's item to String, so PoseAdapter.getItem must return the name for each
 * position.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Tab showing the pose catalogue as a grid. Tapping a pose opens DetailPoseNPActivity.
 */
public class TabFragment1 extends Fragment {

    private GridView gridPoses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View myView = inflater.inflate(R.layout.tab1, container, false);

        gridPoses = (GridView) myView.findViewById(R.id.grid_poses);
        final PoseAdapter poseAdapter = new PoseAdapter(this.getActivity());
        gridPoses.setAdapter(poseAdapter);
        gridPoses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent detail = new Intent(myView.getContext(), DetailPoseNPActivity.class);
                // The cast throws ClassCastException if the item at position i is not a String.
                detail.putExtra("posename", (String) poseAdapter.getItem(i));
                startActivity(detail);
            }
        });
        return myView;
    }
}
