/*
 * Shows one day's meal plan, where the day is picked by the "day" intent extra, and a checkbox
 * switches between a regular plan and a vegetarian plan. onCreate parses both asset files into
 * lists of Meal and takes the entry at index day from each. It then fills the five text views
 * through setContent, and the checkbox listener calls setContent again on each toggle. The two
 * loaders must run before the list lookups, because both lists are null until then. The day index
 * is zero-based, and only the toolbar title adds one to it.
 */
package gk.yogaclub.dailyyogapose;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDietActivity extends AppCompatActivity {
    /**
     * Built by loadJSON2 and loadJSON1 respectively; in each, index i holds day i.
     */
    ArrayList<Meal> list_vege_meal, list_meal;
    /**
     * The current day's two entries, kept so that a checkbox toggle only swaps which one feeds the
     * views.
     */
    Meal meal, vege_meal;
    int day;
    CheckBox check_vege;
    TextView breakfast_content, breakfast2_content, lunch_content, lunch_after_content, dinner_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_diet);

        // The launching intent must carry extras; a missing "day" key reads as 0, which is the
        // first day.
        day = getIntent().getExtras().getInt("day");
        Toolbar toolbar = (Toolbar) findViewById(R.id.diet_tb);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // Title is one-based, so day 0 shows "Day 1" and day 29 shows "Day 30".
        toolbar.setTitle("Day " + (day + 1));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        check_vege = (CheckBox) findViewById(R.id.check_vege);
        breakfast_content = (TextView) findViewById(R.id.breakfast_content);
        breakfast2_content = (TextView) findViewById(R.id.breakfast2_content);
        lunch_content = (TextView) findViewById(R.id.lunch_content);
        lunch_after_content = (TextView) findViewById(R.id.lunch_after_content);
        dinner_content = (TextView) findViewById(R.id.dinner_content);

        // Both lists must exist before the get calls below, and day must be below the entry count
        // of both files, or get throws.
        loadJSON1();
        loadJSON2();
        meal = list_meal.get(day);
        vege_meal = list_vege_meal.get(day);
        // Fills the views once for the checkbox's starting state, because the listener only fires
        // on later changes.
        setContent(check_vege.isChecked());
        check_vege.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setContent(isChecked);
            }
        });

    }

    /**
     * Copies the five preformatted strings from either vege_meal or meal into the matching views.
     * Both fields must be set before the first call.
     */
    public void setContent(boolean isVege) {
        if (isVege) {
            breakfast_content.setText(vege_meal.getBreakfast());
            breakfast2_content.setText(vege_meal.getBreakfast2());
            lunch_content.setText(vege_meal.getLunch());
            lunch_after_content.setText(vege_meal.getAfter_lunch());
            dinner_content.setText(vege_meal.getDinner());
        } else {
            breakfast_content.setText(meal.getBreakfast());
            breakfast2_content.setText(meal.getBreakfast2());
            lunch_content.setText(meal.getLunch());
            lunch_after_content.setText(meal.getAfter_lunch());
            dinner_content.setText(meal.getDinner());
        }
    }

    /**
     * Parses diet.json into list_meal in file order, so entry i of the "diet" array is day i.
     * Each meal array becomes one line per item: ["Oats","Tea"] gives "+ Oats\n+ Tea\n", and an
     * empty array gives "". Every entry needs all five keys. A JSONException is caught and
     * printed, and the list keeps only the entries parsed before it.
     */
    public void loadJSON1() {
        try {
            JSONObject m_jObj = new JSONObject(loadJSONFromAsset1());
            JSONArray m_jArry = m_jObj.getJSONArray("diet");
            // The list is created only after the root object and its "diet" array parse, so a
            // failure before this line leaves list_meal null.
            list_meal = new ArrayList<>();
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // breakfast
                JSONArray mBreakfast = jo_inside.getJSONArray("breakfast");
                String breakfast = "";
                // One Meal per day, filled with the five formatted strings before it is appended.
                Meal m_li = new Meal();
                for (int j = 0; j < mBreakfast.length(); j++) {
                    breakfast += "+ " + mBreakfast.getString(j) + "\n";
                }
                m_li.setBreakfast(breakfast);
                // second_breakfast
                JSONArray mBreakfast2 = jo_inside.getJSONArray("second_breakfast");
                String breakfast2 = "";
                for (int j = 0; j < mBreakfast2.length(); j++) {
                    breakfast2 += "+ " + mBreakfast2.getString(j) + "\n";
                }
                m_li.setBreakfast2(breakfast2);
                // lunch
                JSONArray mLunch = jo_inside.getJSONArray("lunch");
                String lunch = "";
                for (int j = 0; j < mLunch.length(); j++) {
                    lunch += "+ " + mLunch.getString(j) + "\n";
                }
                m_li.setLunch(lunch);
                //afternoon_snack
                JSONArray mLunch2 = jo_inside.getJSONArray("afternoon_snack");
                String lunch2 = "";
                for (int j = 0; j < mLunch2.length(); j++) {
                    lunch2 += "+ " + mLunch2.getString(j) + "\n";
                }
                m_li.setAfter_lunch(lunch2);
                //dinner
                JSONArray mDinner = jo_inside.getJSONArray("dinner");
                String dinner = "";
                for (int j = 0; j < mDinner.length(); j++) {
                    dinner += "+ " + mDinner.getString(j) + "\n";
                }
                m_li.setDinner(dinner);
                list_meal.add(m_li);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same format and parsing as loadJSON1, but reads diet_vega.json into list_vege_meal.
     */
    public void loadJSON2() {
        try {
            JSONObject m_jObj = new JSONObject(loadJSONFromAsset2());
            JSONArray m_jArry = m_jObj.getJSONArray("diet");
            // As in loadJSON1, list_vege_meal stays null if the root object or its "diet" array
            // fails to parse.
            list_vege_meal = new ArrayList<>();
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // breakfast
                JSONArray mBreakfast = jo_inside.getJSONArray("breakfast");
                String breakfast = "";
                // One Meal per day of the vegetarian plan.
                Meal m_li = new Meal();
                for (int j = 0; j < mBreakfast.length(); j++) {
                    breakfast += "+ " + mBreakfast.getString(j) + "\n";
                }
                m_li.setBreakfast(breakfast);
                // second_breakfast
                JSONArray mBreakfast2 = jo_inside.getJSONArray("second_breakfast");
                String breakfast2 = "";
                for (int j = 0; j < mBreakfast2.length(); j++) {
                    breakfast2 += "+ " + mBreakfast2.getString(j) + "\n";
                }
                m_li.setBreakfast2(breakfast2);
                // lunch
                JSONArray mLunch = jo_inside.getJSONArray("lunch");
                String lunch = "";
                for (int j = 0; j < mLunch.length(); j++) {
                    lunch += "+ " + mLunch.getString(j) + "\n";
                }
                m_li.setLunch(lunch);
                //afternoon_snack
                JSONArray mLunch2 = jo_inside.getJSONArray("afternoon_snack");
                String lunch2 = "";
                for (int j = 0; j < mLunch2.length(); j++) {
                    lunch2 += "+ " + mLunch2.getString(j) + "\n";
                }
                m_li.setAfter_lunch(lunch2);
                //dinner
                JSONArray mDinner = jo_inside.getJSONArray("dinner");
                String dinner = "";
                for (int j = 0; j < mDinner.length(); j++) {
                    dinner += "+ " + mDinner.getString(j) + "\n";
                }
                m_li.setDinner(dinner);
                list_vege_meal.add(m_li);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole diet.json asset as UTF-8 text for loadJSON1, and returns null if opening or
     * reading throws an IOException.
     */
    public String loadJSONFromAsset1() {
        String json = null;
        try {

            InputStream is = getAssets().open("diet.json");

            // The buffer is sized from available() and filled by a single read call, so the string
            // holds the whole asset only if the stream reports its full length and delivers it in
            // one read.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Same as loadJSONFromAsset1, but reads diet_vega.json for loadJSON2.
     */
    public String loadJSONFromAsset2() {
        String json = null;
        try {

            InputStream is = getAssets().open("diet_vega.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


    /**
     * Treats the action-bar home button as back; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
