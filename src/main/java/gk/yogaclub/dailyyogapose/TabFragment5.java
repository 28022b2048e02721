/*
 * Inflates the guidelines tab and attaches a GuidlineAdapter built on the hosting activity. The
 * fragment holds no rows of its own, because the adapter loads the guidelines itself.
 */
package gk.yogaclub.dailyyogapose;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Tab listing the guidelines, which GuidlineAdapter reads from the database itself.
 */
public class TabFragment5 extends Fragment {

    private ListView listGuide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.tab5, container, false);

        listGuide = (ListView) myView.findViewById(R.id.list_guide);
        listGuide.setAdapter(new GuidlineAdapter(this.getActivity()));

        return myView;
    }
}
