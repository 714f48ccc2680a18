/*
 * Shows the signed-in user's team performance as a list filled from a server reply. onCreateView
 * builds an empty list, gives it to the adapter and to the row click listener, then sends a
 * request carrying the stored userid with this fragment as its callback. onResponse appends the
 * returned rows to that same list and refreshes the adapter, or shows the server's error text;
 * parse and server failures are only logged.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanera.adapter.TeamPerformanceAdapter;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.HeadquarterData;
import com.quanera.pojo.TeamPerformanceResponse;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TeamPerformanceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TeamPerformanceFragment extends Fragment implements ApiCallback {

    private ListView listView;
    private TeamPerformanceAdapter adapter;
    /**
     * Shared with TeamPerformanceClickListener, which reads rows by position; it must stay the
     * list handed to the adapter so that positions match.
     */
    List<HeadquarterData> dataList;

    /**
     * Set in onCreateView and also read by the click listener to build its Intent.
     */
    Context context;

    public TeamPerformanceFragment() {
        // Required empty public constructor
    }
    public static TeamPerformanceFragment newInstance(String param1) {
        TeamPerformanceFragment fragment = new TeamPerformanceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_performance, container, false);
        context = getContext();
        // A fresh list is made each time the view is created, so rows from an earlier view are not
        // kept.
        dataList = new ArrayList<>();
        adapter = new TeamPerformanceAdapter(context, dataList);
        listView = (ListView) view.findViewById(R.id.listViewTeamPerformance);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TeamPerformanceClickListener(this));

        // The userid saved in SharedPrefs is the only request parameter; this fragment is handed
        // to the factory as the callback for the reply.
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefs.getValue(context, "userid"));

        ConnectionFactory factory = new ConnectionFactory(context, this, null, true, 114);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "teamperformance.php");
        factory.createRequest(114);


        return view;
    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        switch (outcome) {
            case 1:
                if (response instanceof TeamPerformanceResponse) {
                    TeamPerformanceResponse teamPerformanceResponse = (TeamPerformanceResponse) response;
                    // success is a string, so only the exact value "true" appends rows; "false" or
                    // "1" shows the error text instead.
                    if (teamPerformanceResponse.getSuccess().equals("true")) {
                        // Adding to the adapter's own list and then calling notifyDataSetChanged
                        // is what makes the new rows appear.
                        dataList.addAll(teamPerformanceResponse.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showError(context, teamPerformanceResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("TeamPerformanceFragment", "parse error");
                break;
            case 3:
                Log.d("TeamPerformanceFragment", "server error");
                break;
            default:
                Log.d("TeamPerformanceFragment", "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume sends one screen-view hit to the app-wide analytics tracker.
        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("TeamPerformance Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
