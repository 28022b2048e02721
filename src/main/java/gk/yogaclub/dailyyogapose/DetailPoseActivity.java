/*
 * Opens on one routine picked by its list position and sets the toolbar's title and back arrow. It
 * then fills a pager with that routine's poses. The "id" extra indexes the list that getAllRoutine
 * returns. The chosen routine's rt_id string, parsed as an integer, then selects the pose rows
 * from getPoseDetail, so the two lookups must agree on which routine is meant.
 */
package gk.yogaclub.dailyyogapose;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Pages through the poses of one routine.
 */
public class DetailPoseActivity extends AppCompatActivity {

    Routines routine;
    private ReminderUtil mDbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_pose_pager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_detail);
        ViewPager pager = (ViewPager) findViewById(R.id.pager_detail);

        // TabFragment2 passes the row position as "id", so it is mapped to the routine in
        // getAllRoutine's order.
        int position = getIntent().getExtras().getInt("id");
        mDbHelper = new ReminderUtil(this);
        routine = mDbHelper.getAllRoutine().get(position);
        toolbar.setTitle(routine.getRt_name());
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow does the same as the system back button and leaves this
                // screen.
                onBackPressed();
            }
        });

        // Integer.parseInt throws NumberFormatException if rt_id is not a plain decimal number.
        pager.setAdapter(new DetailPoseAdapter(this,
                mDbHelper.getPoseDetail(Integer.parseInt(routine.getRt_id()))));
    }
}
