/*
 * Tab that lists every routine. onCreate loads the routines from the database before the view
 * exists, and onCreateView binds them through RoutinesAdapter. Tapping a row opens
 * DetailPoseActivity.
 */
package gk.yogaclub.dailyyogapose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class TabFragment2 extends Fragment {

    private ListView listRoutine;
    public List<Routines> rt_list = new ArrayList<Routines>();
    public ReminderUtil mDbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building ReminderUtil also runs the asset copy check and opens the database.
        mDbHelper = new ReminderUtil(this.getActivity());
        // Loaded once per fragment instance, so a view rebuilt later reuses the same list.
        rt_list = mDbHelper.getAllRoutine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View myView = inflater.inflate(R.layout.tab2, container, false);

        listRoutine = (ListView) myView.findViewById(R.id.list_routines);
        listRoutine.setAdapter(new RoutinesAdapter(this.getActivity(), rt_list));
        listRoutine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent detail = new Intent(myView.getContext(),DetailPoseActivity.class);
                // Passes the zero-based row position as "id", not the routine's stored id string.
                detail.putExtra("id",i);
                startActivity(detail);
            }
        });
        return myView;
    }
}
