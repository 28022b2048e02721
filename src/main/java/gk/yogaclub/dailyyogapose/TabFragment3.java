package gk.yogaclub.dailyyogapose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab listing the days of the diet plan. Tapping a day opens DetailDietActivity.
 */
public class TabFragment3 extends Fragment {

    private ListView listDay;
    public List<DayItem> day_list = new ArrayList<DayItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Day indexes are zero-based, as DetailDietActivity reads them.
        int days = countDays();
        for (int i = 0; i < days; i++) {
            day_list.add(new DayItem(i));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View myView = inflater.inflate(R.layout.tab3, container, false);

        listDay = (ListView) myView.findViewById(R.id.list_days);
        listDay.setAdapter(new DayAdapter(this.getActivity(), day_list));
        listDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent detail = new Intent(myView.getContext(), DetailDietActivity.class);
                detail.putExtra("day", day_list.get(i).getDay());
                startActivity(detail);
            }
        });
        return myView;
    }

    /**
     * Both diet files hold the same number of days, so the length of diet.json's "diet" array is
     * the count. A file that can't be read or parsed gives no days.
     */
    private int countDays() {
        try {
            InputStream is = getActivity().getAssets().open("diet.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new JSONObject(new String(buffer, "UTF-8")).getJSONArray("diet").length();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
