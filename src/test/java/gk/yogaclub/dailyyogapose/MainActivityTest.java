/*
 * Robolectric tests of the main screen. Each test moves the pager to one tab and lets the main
 * looper run so that tab's views exist. It then checks the list's contents and the intent that a
 * tap starts. showTab must come before tap, because tap works on the list that showTab returns.
 */
package gk.yogaclub.dailyyogapose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Each test gets a newly created, started and resumed MainActivity, so no screen state carries
     * over between tests.
     */
    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private AdapterView<?> showTab(int tab, int listId) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Idling the main looper runs the pending fragment work that builds the page's views.
        // Without it, findViewById can return null for a tab that is not yet built.
        shadowOf(Looper.getMainLooper()).idle();
        return (AdapterView<?>) activity.findViewById(listId);
    }

    private Intent tap(AdapterView<?> list, int position) {
        // Builds a fresh row for the position and clicks it, passing the position as the id. It
        // returns the next intent the activity started, or null if the click started nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsFiveTabsAndThePoseGridOpensAPoseByName() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // There is one tab per entry in mTabTitles, so the labels run from "Poses" at 0 to
        // "Guidelines" at 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Poses", tabs.getTabAt(0).getText().toString());
        assertEquals("Guidelines", tabs.getTabAt(4).getText().toString());

        AdapterView<?> grid = showTab(0, R.id.grid_poses);
        // The grid holds 39 poses, and position 21 is "Child's pose", which is the name passed on
        // by the tap below.
        assertEquals(39, grid.getAdapter().getCount());
        Intent detail = tap(grid, 21);
        assertEquals(DetailPoseNPActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Child's pose", detail.getStringExtra("posename"));
    }

    @Test
    public void dietTabListsTheDaysAndOpensTheTappedOne() {
        AdapterView<?> days = showTab(2, R.id.list_days);
        assertEquals(7, days.getAdapter().getCount());
        // The cast relies on the day_item row being a TextView at its root.
        TextView first = (TextView) days.getAdapter().getView(0, null, days);
        assertEquals("Day 1", first.getText().toString());
        Intent detail = tap(days, 3);
        assertEquals(DetailDietActivity.class.getName(), detail.getComponent().getClassName());
        // The fourth row carries the zero-based index 3 under "day", not the "Day 4" shown on
        // screen.
        assertEquals(3, detail.getIntExtra("day", -1));
    }

    @Test
    public void tipsTabListsTheTipsNewestFirst() {
        AdapterView<?> tips = showTab(3, R.id.list_tip);
        assertEquals(4, tips.getAdapter().getCount());
        // The tips come newest first, so the tip added last is at row 0 and the tip added first is
        // at row 3.
        assertEquals("Eat greens", ((TextView) tips.getAdapter().getView(0, null, tips)
                .findViewById(R.id.index_tip)).getText().toString());
        assertEquals("Drink water", ((TextView) tips.getAdapter().getView(3, null, tips)
                .findViewById(R.id.index_tip)).getText().toString());
    }

    @Test
    public void guidelinesTabListsTheGuidelines() {
        ListView guides = (ListView) showTab(4, R.id.list_guide);
        assertEquals(5, guides.getAdapter().getCount());
        // The guideline row is a TextView at its root and shows the first guideline's full text.
        TextView first = (TextView) guides.getAdapter().getView(0, null, guides);
        assertEquals("Practise on an empty stomach, two to three hours after a meal.", first.getText().toString());
    }

    @Test
    public void reminderMenuItemOpensTheReminderScreen() {
        // clickMenuItem goes through onOptionsItemSelected, which starts ReminderActivity for this
        // id.
        shadowOf(activity).clickMenuItem(R.id.action_reminder);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), next.getComponent().getClassName());
    }
}
