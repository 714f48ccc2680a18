/*
 * Shows, in a ListView through DirectoryAdapter, the headquarters of one directory page, which
 * DirectoryPagerAdapter puts in the arguments under "headquarter_list".
 */
package com.quanera.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanera.adapter.DirectoryAdapter;
import com.quanera.pojo.HeadquarterData;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class DirectoryListFragment extends Fragment {
    private DirectoryAdapter adapter;
    private ArrayList<HeadquarterData> headquarters;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // With a null parent the layout is inflated without a container's layout params and is not
        // attached here.
        View v = inflater.inflate(R.layout.fragment_directory_list, null);
        // The unchecked cast expects an ArrayList; a missing arguments bundle fails here, outside
        // the try block.
        headquarters = (ArrayList<HeadquarterData>) getArguments().getSerializable("headquarter_list");
        listView = (ListView) v.findViewById(R.id.listViewDirectory);
        // Any exception while building or binding the adapter is only logged; the view is still
        // returned and the list stays empty.
        try
        {
            adapter = new DirectoryAdapter(getContext(), headquarters);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }catch (Exception ex)
        {
            Log.e("Session Exception", ex.toString());
        }
        return v;
    }

    // Reports the screen view to analytics when the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        Tracker t = MyApp.getInstance().getTracker();
        // Set screen name.
        t.setScreenName("DirectoryList Screen");
        // Send a screen view.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
