/*
 * Shows a single pose on its own screen. It looks the pose up through ReminderUtil by the
 * "posename" intent extra, then fills the toolbar title, image and description from the result.
 */
package gk.yogaclub.dailyyogapose;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailPoseNPActivity extends AppCompatActivity {

    String posename;
    Poses poses;
    private ReminderUtil mDbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_pose_np);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_detail_np);
        ImageView detail_image = (ImageView) findViewById(R.id.detail_image_np);
        TextView detail_des = (TextView) findViewById(R.id.detail_des_np);

        posename = getIntent().getStringExtra("posename");
        mDbHelper = new ReminderUtil(this);
        // The lookup result's fields are used right away below, so it must return a pose for this
        // name.
        poses = mDbHelper.getPoseDetailNP(posename);
        toolbar.setTitle(poses.getName());
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //setup content

        int id;
        // Same two-digit drawable naming as DetailPoseAdapter: image number 3 gives "yo_03" and 15
        // gives "yo_15".
        if (poses.getImg_num() < 10) {
            id = getResources().getIdentifier("yo_0" + poses.getImg_num(), "drawable", getPackageName());
        } else {
            id = getResources().getIdentifier("yo_" + poses.getImg_num(), "drawable", getPackageName());
        }
        detail_image.setImageResource(id);
        detail_des.setText(poses.getDescription());
    }
}
