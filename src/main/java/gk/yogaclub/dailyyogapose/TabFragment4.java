/*
 * Tab that lists health tips. TipAdapter reads the tips itself, so each onCreateView builds a new
 * adapter and queries again.
 */
package gk.yogaclub.dailyyogapose;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class TabFragment4 extends Fragment {

    private ListView listTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.tab4, container, false);

        listTip = (ListView) myView.findViewById(R.id.list_tip);
        listTip.setAdapter(new TipAdapter(this.getActivity()));

        return myView;
    }
}
