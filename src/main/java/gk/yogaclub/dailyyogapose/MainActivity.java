/*
 * Builds the start screen. A toolbar serves as the action bar, a pager holds the five tab
 * fragments, and a tab strip bound to that pager takes each tab's label from the adapter's page
 * title. The options menu has one handled entry, which starts ReminderActivity. Every other item
 * goes to the default handling.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The app's start: one tab per job over a pager, and a menu entry to the reminder screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The length of this array sets how many pages there are. Each index is also the title for the
     * fragment that getItem returns at the same position, so reordering one means reordering the
     * other.
     */
    static final int[] mTabTitles = new int[]{R.string.tab_poses, R.string.tab_routines,
            R.string.tab_diet, R.string.tab_tips, R.string.tab_guidelines};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 get their own fragments. Any other position falls to
                // TabFragment5, which with five titles is only position 4.
                switch (position) {
                    case 0:
                        return new TabFragment1();
                    case 1:
                        return new TabFragment2();
                    case 2:
                        return new TabFragment3();
                    case 3:
                        return new TabFragment4();
                    default:
                        return new TabFragment5();
                }
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mTabTitles[position]);
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs are built from the adapter set above, using getPageTitle, so tab 0 reads the
        // tab_poses string.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reminder:
                startActivity(new Intent(this, ReminderActivity.class));
                // Returning true marks the reminder item as handled, so the super call is skipped.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
