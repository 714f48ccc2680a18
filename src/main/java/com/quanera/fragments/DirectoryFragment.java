/*
 * Builds a tabbed directory screen. Each time its view is created it asks directory.php for the
 * user's directories. A successful reply fills a ViewPager through DirectoryPagerAdapter, with one
 * page per directory, and links the pager to the TabLayout. The context is taken in onCreate,
 * which runs before onCreateView, so it is already set when the request is built. The child
 * fragment manager is also stored in a static field that any class can read.
 */
package com.quanera.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.Directory;
import com.quanera.pojo.DirectoryData;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryFragment extends Fragment implements ApiCallback {

    private Context context;
    private DirectoryPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<DirectoryData> directories = new ArrayList<>();
    /**
     * Static, so every newly created view of any instance overwrites it with its own child
     * manager.
     */
    public static FragmentManager fragmentManager;
    /**
     * The text argument is ignored; the fragment is returned with no arguments.
     */
    public static DirectoryFragment newInstance(String text) {

        return new DirectoryFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_directory, container, false);
        fragmentManager = getChildFragmentManager();
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPagerDirectory);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabsDirectory);
        // The tab styling set here applies before the data arrives; the indicator colour is
        // changed again once the directories load.
        tabLayout.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
        tabLayout.setSelectedTabIndicatorColor(Color.RED);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // Requested for every new view, so a view made again on return from the back stack is
        // bound to the directories too.
        Map<String, String> params = new HashMap<String, String>();
        // The user id is read from shared preferences under "userid" and sent as the only
        // parameter.
        params.put("userid", SharedPrefs.getValue(context, "userid"));

        // Tag 118 is given both to the constructor and to createRequest, and this fragment
        // receives the reply in onResponse.
        final ConnectionFactory factory = new ConnectionFactory(context, this, null, true, 118);
        factory.setParams(params);
         factory.setUrl(ServerUrl.getBaseUrl(context) + "directory.php");
        factory.createRequest(118);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here rather than in onCreateView because onCreate runs first, and the request
        // in onCreateView needs it.
        context =getContext();
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        // Only outcome 1 builds the pages; outcome 2 (parse error), outcome 3 (server error) and
        // any other value are only logged.
        switch (outcome) {
            case 1:
                if (response instanceof Directory) {
                    Log.d("DirectoryFragment", "response" + response);
                    Directory directoryResponse = (Directory) response;
                    if (directoryResponse.getSuccess().equals("true")) {
                        directories = directoryResponse.getData();
                        // A fresh adapter is made for each successful reply. It uses the child
                        // fragment manager, so the page fragments are nested inside this fragment.
                        pagerAdapter = new DirectoryPagerAdapter(this, getChildFragmentManager(), context, directories);
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
                        // There is one tab per directory: five directories give scrollable tabs,
                        // three or fewer give fixed tabs.
                        if (tabLayout.getTabCount() > 3) {
                            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                            tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        }
                        // Called after setAdapter so the pager and tabs pick up the page count and
                        // titles of the new list.
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showError(context, directoryResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("DirectoryFragment", "parse error");
                break;
            case 3:
                Log.d("DirectoryFragment", "server error");
                break;
            default:
                Log.d("DirectoryFragment", "default");
                break;
        }

    }

    // Reports the screen view to analytics when the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        Tracker t = MyApp.getInstance().getTracker();
        // Set screen name.
        t.setScreenName("Dicrectory Screen");
        // Send a screen view.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
