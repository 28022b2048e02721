/*
 * Robolectric tests that run the real screens against the bundled data. They cover the routines
 * tab and its pose pager, the lookup of a pose by name, one diet day with its vegetarian box, and
 * the rule that the database is copied again only when the stored version number differs. The
 * expected counts and strings are those of the bundled data files, so changing those files means
 * changing these values.
 */
package gk.yogaclub.dailyyogapose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Reads the text of the view with this id under root. It fails with a ClassCastException if
     * that view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, which includes the page the pager currently shows.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void routinesTabListsRoutinesAndPagesTheTappedOnesPoses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The routines list sits on the second tab. A pager keeps the page next to the current one
        // built, so the list is found without switching tabs.
        ListView routines = (ListView) main.findViewById(R.id.list_routines);
        assertEquals(6, routines.getAdapter().getCount());
        // Row 2 is the third routine. Building it with no convertView gives a fresh row that shows
        // that routine's title and pose count.
        View row = routines.getAdapter().getView(2, null, routines);
        assertEquals("Back Care", text(row, R.id.rt_title));
        assertEquals("5 Poses", text(row, R.id.rt_num_poses));

        // Clicking with position 2 makes TabFragment2 pass 2 as the "id" extra. DetailPoseActivity
        // then maps that position back to the same routine.
        routines.performItemClick(row, 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("id", -1));
        // Starting the activity with the captured intent hands it the same extras that the tap
        // produced.
        DetailPoseActivity detail = Robolectric.buildActivity(DetailPoseActivity.class, next).setup().get();
        assertEquals("Back Care", ((Toolbar) detail.findViewById(R.id.tb_detail)).getTitle());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager_detail);
        assertEquals(5, pager.getAdapter().getCount());
        // The page index counts from 1 and shows the total, so the first of five poses reads "Pose
        // #1 of 5".
        assertEquals("Pose #1 of 5", text(detail, R.id.index_detail));
        assertEquals("Kneel, sit back on the heels and fold forward with the forehead on the floor."
                + " Rest the arms beside the body.", text(detail, R.id.detail_des));
    }

    /**
     * Starts DetailPoseNPActivity directly with the name under "posename", the same way the pose
     * grid does.
     */
    private DetailPoseNPActivity openPose(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPoseNPActivity.class);
        return Robolectric.buildActivity(DetailPoseNPActivity.class, intent.putExtra("posename", name)).setup().get();
    }

    @Test
    public void poseByNameFindsQuotedNamesAndTheLastContainingRow() {
        // The apostrophe in "Child's pose" checks that a name containing a quote character is
        // still found.
        DetailPoseNPActivity child = openPose("Child's pose");
        assertEquals("Child's pose", ((Toolbar) child.findViewById(R.id.tb_detail_np)).getTitle());
        // getCreatedFromResId shows which drawable the image view was given, here yo_23.
        assertEquals(R.drawable.yo_23, shadowOf(((ImageView) child.findViewById(R.id.detail_image_np))
                .getDrawable()).getCreatedFromResId());
        assertEquals("Kneel, sit back on the heels and fold forward with the forehead on the floor."
                + " Rest the arms beside the body.", text(child, R.id.detail_des_np));

        // "Back Bend" also stands inside "Standing Back Bend"; the later row is its own.
        assertEquals("Back Bend", ((Toolbar) openPose("Back Bend").findViewById(R.id.tb_detail_np)).getTitle());
    }

    @Test
    public void dietDayShowsItsMealsAndTheBoxSwitchesTheList() {
        // Day indexes are zero-based, so day 1 gets the title "Day 2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailDietActivity.class).putExtra("day", 1);
        DetailDietActivity diet = Robolectric.buildActivity(DetailDietActivity.class, intent).setup().get();
        assertEquals("Day 2", ((Toolbar) diet.findViewById(R.id.diet_tb)).getTitle());
        // Each meal item shows as "+ item" followed by a newline, one line per item.
        assertEquals("+ Greek yogurt with honey\n", text(diet, R.id.breakfast_content));
        assertEquals("+ Turkey meatballs\n+ Quinoa\n", text(diet, R.id.dinner_content));

        ((CheckBox) diet.findViewById(R.id.check_vege)).setChecked(true);
        // Ticking the vegetarian box refreshes the meal texts from the other diet list at once,
        // without reopening the screen.
        assertEquals("+ Muesli with yogurt\n+ Orange juice\n", text(diet, R.id.breakfast_content));
        assertEquals("+ Carrot sticks\n", text(diet, R.id.lunch_after_content));
    }

    @Test
    public void databaseIsCopiedAgainOnlyWhenTheStoredVersionDiffers() {
        Context context = RuntimeEnvironment.getApplication();
        // The first insert meets the freshly copied file, which has no reminder tables yet.
        int id = new ReminderUtil(context).insertReminder(7, 5, new int[]{2}, 1);
        // Each new ReminderUtil reads the same stored file, so the weekday 2 written above comes
        // back.
        assertEquals(2, new ReminderUtil(context).getweekdays(id)[0]);
        assertEquals(1, new ReminderUtil(context).getListReminder().size());

        // Storing a version one higher than DATABASE_VERSION makes the next ReminderUtil see a
        // mismatch and copy the bundled file again.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(ReminderUtil.KEY_DB_VER, ReminderUtil.DATABASE_VERSION + 1).commit();
        // After the fresh copy the inserted reminder is gone, while the six routines from the
        // bundled file are still there.
        ReminderUtil fresh = new ReminderUtil(context);
        assertEquals(0, fresh.getListReminder().size());
        assertEquals(6, fresh.getAllRoutine().size());
    }
}
