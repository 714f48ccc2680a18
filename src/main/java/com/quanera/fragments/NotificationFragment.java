/*
 * Hosts the buzz tabs. Building the view requests buzz.php for the stored user id, and a
 * successful Buzz reply becomes a BuzzPagerAdapter of three pages on the child fragment manager,
 * bound to the ViewPager and its TabLayout. Until that reply the pager has no adapter and the tab
 * strip only carries its styling. Parse and server errors are only logged. The static
 * childFragmentManager is refreshed on every view creation, and a screen view is reported on each
 * resume.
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

import com.quanera.pojo.Buzz;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

public class NotificationFragment extends Fragment implements ApiCallback {

    /**
     * Static, so it is shared by every instance and holds the child manager of whichever instance
     * built its view last.
     */
    public static FragmentManager childFragmentManager;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private BuzzPagerAdapter pagerAdapter;
    private String title = "";
    private Context context;

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance(String title) {
        NotificationFragment notificationFragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        notificationFragment.setArguments(args);
        return notificationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        childFragmentManager = getChildFragmentManager();
        context=getContext();

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userid", SharedPrefs.getValue(context, "userid"));
        // Tag 124; onResponse ignores the tag and accepts the reply only when it is a Buzz.
        ConnectionFactory factory = new ConnectionFactory(context, this, null, true, 124);
        factory.setParams(requestMap);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "buzz.php");
        factory.createRequest(124);

        // onResponse needs these two views, so they must be looked up here in onCreateView.
        viewPager = (ViewPager) view.findViewById(R.id.viewPagerDirectory);
        tabLayout = (TabLayout) view.findViewById(R.id.tabsDirectory);

        // Tabs start with white text and a red indicator on the primary color; a successful reply
        // turns the indicator yellow.
        tabLayout.setTabTextColors(ColorStateList.valueOf(Color.WHITE));

        tabLayout.setSelectedTabIndicatorColor(Color.RED);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return view;
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onResponse(int outcome, ApiResponse apiresponse, int requestTag) {
        switch (outcome) {
            case 1:
                if (apiresponse instanceof Buzz) {
                    Log.d("NotificationFragment","response"+apiresponse);
                    Buzz buzz = (Buzz) apiresponse;
                    if (buzz.getSuccess().equals("true")) {
                        // A new adapter is built on each successful reply; it takes titles from
                        // this fragment's strings and nests its pages under this fragment's child
                        // manager.
                        pagerAdapter = new BuzzPagerAdapter(this, getChildFragmentManager(), context, buzz);
                        viewPager.setAdapter(pagerAdapter);
                        // setupWithViewPager builds the tabs from the adapter's pages and page
                        // titles.
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
                        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        pagerAdapter.notifyDataSetChanged();

                    } else {
                        AppUtils.showError(context,buzz.getError());
                    }
                }
                break;
            case 2:
                Log.d("NotificationFragment", "parse error");
                break;
            case 3:
                Log.d("NotificationFragment", "server error");
                break;
            default:
                Log.d("NotificationFragment", "default");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title stays empty when the fragment was made without arguments; newInstance always
        // supplies one.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }
    @Override
    public void onResume()
    {
        // Sends a Notification Screen view hit each time the fragment resumes.
        super.onResume();
        //Analytics
        MyApp application = MyApp.getInstance();
        Tracker mTracker = application.getTracker();
        mTracker.setScreenName("Notification Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
