package gk.yogaclub.dailyyogapose;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveTabsAndThePoseGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        GridView grid = (GridView) activity.findViewById(R.id.grid_poses);
        assertEquals(39, grid.getAdapter().getCount());
    }
}
