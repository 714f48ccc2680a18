/*
 * Shows one team member's performance in two tabs, one for yesterday and one for the day before.
 * onCreate copies the member details from the intent into static fields of Constants, fills the
 * header, and requests the details for the logged-in user and that member. onResponse stores both
 * lists and only then builds the pager and tabs, so the tabs stay empty until a reply is parsed.
 * Both tabs read the region from Constants.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.fragments.DayBeforeYesterdayFragment;
import com.quanera.fragments.YesterdayFragment;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.Daybeforeyesterday;
import com.quanera.pojo.TeamPerformanceDetailsResponse;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.Constants;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPerformanceDetailsActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context context;
    private ApiCallback responseListener;
    /**
     * Both start empty and are replaced, not filled, by the lists from the response before the
     * pager is built.
     */
    private List<Daybeforeyesterday> daybeforeyesterdayList = new ArrayList<>();
    private List<Daybeforeyesterday> yesterdayList = new ArrayList<>();
    private TextView userNameText,userEmailText;
    private ImageView userImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_performance_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.customToolbar);
        TextView centerTitle = (TextView) findViewById(R.id.centerTitle);
        centerTitle.setText("Team Performance");
        // use the toolbar as action bar with a back arrow and no title
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new TeamPerformanceBackListener(this));

        // These must be set before requestTeamPerformance runs below, because the request is built
        // from context and responseListener.
        context=this;
        responseListener=this;

        //get the bundle of the intent
        Bundle extras = getIntent().getExtras();
        // Without extras, the Constants fields keep whatever an earlier screen stored in them, and
        // the header and the request use those values.
        if(extras !=null)
        {
            Constants.userName =extras.getString("username");
            Constants.userImage =extras.getString("image");
            Constants.userEmail =extras.getString("email");
            Constants.region =extras.getString("region");
            Constants.memberId =extras.getString("memberId");

        }

        userNameText=(TextView)findViewById(R.id.userName);
        userEmailText=(TextView)findViewById(R.id.userEmailIdTextView);
        userImage=(ImageView)findViewById(R.id.userImage);
        userNameText.setText(Constants.userName);
        userEmailText.setText(Constants.userEmail);
        // The image is loaded only for a non-empty path; Picasso shows the default circle while
        // loading and on error, and only shrinks images larger than 250 by 250.
        if(!Constants.userImage.equals("")) {
            Picasso.with(context)
                    .load(Constants.userImage)
                    .error(R.drawable.defaultcircle)
                    .placeholder(R.drawable.defaultcircle)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .into(userImage);
        }
        // The user id comes from stored preferences and the member id from Constants, so this call
        // must follow the copy from the extras above.
        requestTeamPerformance(SharedPrefs.getValue(context,"userid"),Constants.memberId);

    }

    /**
     * Both fragments get the same bundle keys: ARRAY holds the list cast to Serializable and
     * STRING holds Constants.region. The yesterday fragment is added first, so it becomes the
     * first tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        TeamPerformancePagerAdapter adapter = new TeamPerformancePagerAdapter(this, getSupportFragmentManager());
        Fragment yesterdayFragment=new YesterdayFragment();
        Fragment daybeforeyesterdayFragment=new DayBeforeYesterdayFragment();
        Bundle daybeforeyesterdayBundle = new Bundle();
        Bundle yesterdayBundle = new Bundle();
        daybeforeyesterdayBundle.putSerializable("ARRAY", (Serializable) daybeforeyesterdayList);
        daybeforeyesterdayBundle.putString("STRING",Constants.region);
        yesterdayBundle.putSerializable("ARRAY", (Serializable) yesterdayList);
        yesterdayBundle.putString("STRING",Constants.region);
         yesterdayFragment.setArguments(yesterdayBundle);
         daybeforeyesterdayFragment.setArguments(daybeforeyesterdayBundle);
        adapter.addFragment(yesterdayFragment, "Yesterday");
        adapter.addFragment(daybeforeyesterdayFragment, "Day Before Yesterday");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        // Outcome 1 is the only branch that reads the response; outcomes 2 and 3 are logged as
        // parse and server errors, and any other value is logged as default.
        switch (outcome) {
            case 1:

                if (response instanceof TeamPerformanceDetailsResponse) {
                    TeamPerformanceDetailsResponse detailsResponse = (TeamPerformanceDetailsResponse) response;

                    // success is compared with the string true; any other value shows the server's
                    // error text through AppUtils instead of building the tabs.
                    if (detailsResponse.getSuccess().equals("true")) {

                       daybeforeyesterdayList=detailsResponse.getDaybeforeyesterday();
                       yesterdayList=detailsResponse.getYesterday();
                        // The pager and tabs are wired here rather than in onCreate, so each
                        // successful reply builds a new adapter from the fresh lists.
                        viewPager = (ViewPager) findViewById(R.id.viewPager);
                        setupViewPager(viewPager);
                        tabLayout = (TabLayout) findViewById(R.id.tabs);
                        tabLayout.setupWithViewPager(viewPager);

                    }
                    else
                    {
                        AppUtils.showMessage(context,detailsResponse.getError());
                    }
                }
                break;

            case 3:
                Log.d("TeamPerformanceDetails", "server error");
                break;

            case 2:
                Log.d("TeamPerformanceDetails", "parse error");
                break;
            default:
                Log.d("TeamPerformanceDetails", "default");
                break;
        }
    }

    //request for Team Performance details
    public void requestTeamPerformance(String userid, String memberid) {
        Map<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("memberid",memberid);

        // Tag 111 goes to both the constructor and createRequest, and no view is passed; the reply
        // comes back to onResponse through responseListener.
        ConnectionFactory connectionFactory = new ConnectionFactory(context, responseListener, null,true, 111);
        connectionFactory.setParams(params);
        connectionFactory.setUrl(ServerUrl.getBaseUrl(context) + "teamperformance_details.php");
        connectionFactory.createRequest(111);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen sends another screen view hit to
        // the analytics tracker.
        com.google.android.gms.analytics.Tracker gaTracker = MyApp.getInstance().getTracker();
        gaTracker.setScreenName("TeamPerformanceDetails Screen");
        gaTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
