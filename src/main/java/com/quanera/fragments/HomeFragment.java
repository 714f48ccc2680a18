/*
 * Shows the home screen. When its view is created it sets MenuActivity.exitPrompt and asks
 * home.php for the user's home data. A successful reply goes to showHomeData, which loads the last
 * week champion, thought of the day and yesterday shared reach images, and then shows the first
 * picture of the day with its store name, date and like count. Each image is loaded by Picasso
 * with both its memory and disk caches skipped, so it is fetched from the network on every load.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.RequestBase;
import com.quanera.pojo.HomeResponse;
import com.quanera.pojo.PicOftheDay;
import com.quanera.royalswag.MenuActivity;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.quanera.network.ConnectionFactory;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment implements ApiCallback
{
    private Context context;
    private ApiCallback listener;
    private ImageView displayImageView, lastWeekChampImageView, todayThoughtImageView, sharedReachImageView;
    private TextView storeNameTextView, dateTextView, likeCountTextView;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public HomeFragment()
    {

    }

    /**
     * The text argument is ignored; a plain instance with no arguments is returned.
     */
    public static Fragment newInstance(String text)
    {

        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // This static flag is set to true every time the home view is created.
        MenuActivity.exitPrompt = true;
        // The context here is the host activity, which Picasso, shared preferences and the request
        // all use.
        context = getActivity();
        listener = this;

        displayImageView   = (ImageView) rootView.findViewById(R.id.displayOfDayImageView);
        lastWeekChampImageView = (ImageView) rootView.findViewById(R.id.lastWeekChampImageView);
        todayThoughtImageView = (ImageView) rootView.findViewById(R.id.TodayThoughtImageView);
        sharedReachImageView = (ImageView) rootView.findViewById(R.id.yesterdaySharedReachImageView);

        storeNameTextView = (TextView) rootView.findViewById(R.id.displayOfDayShopAddressTextView);
        dateTextView = (TextView) rootView.findViewById(R.id.displayOfTheDayDateTextView);
        likeCountTextView = (TextView) rootView.findViewById(R.id.displayOfTheDayLikeCountTextView);


        // The home data is requested for each new view, so returning to this screen fetches it
        // again.
        loadHome(SharedPrefs.getValue(context, "userid"));

        return rootView;
    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        // Only outcome 1 updates the screen; outcomes 2 and 3 and any other value are only logged.
        switch (outcome) {
            case 1:
                if (response instanceof HomeResponse) {
                    HomeResponse homeResponse = (HomeResponse) response;
                    if (homeResponse.getSuccess().equals("true")) {
                        showHomeData(homeResponse);
                    } else {
                        AppUtils.showError(context, homeResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("HomeFragment", "parse error");
                break;
            case 3:
                Log.d("HomeFragment", "server error");
                break;
            default:
                Log.d("HomeFragment", "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    /**
     * Each image is loaded only when its URL is non-null and non-empty; otherwise its view keeps
     * what the layout set. Any exception is caught and dropped, so a failure partway leaves the
     * later views unfilled.
     */
    public void showHomeData(HomeResponse response)
    {
        try
        {
            if (response.getLastWeekChampion() != null && !response.getLastWeekChampion().equals(""))
            {
                // The placeholder shows while loading and defaultrect shows on error.
                // resize(512,512) with onlyScaleDown shrinks large images to fit but never
                // enlarges smaller ones.
                Picasso.with(context).load(response.getLastWeekChampion()).error(R.drawable.defaultrect ).skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.defaultrect).resize(512,512).onlyScaleDown().into(lastWeekChampImageView);
            }
            if (response.getThoughtOftheDay() != null && !response.getThoughtOftheDay().equals(""))
            {
                Picasso.with(context).load(response.getThoughtOftheDay()).error(R.drawable.defaultrect).skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.defaultrect).resize(512,512).onlyScaleDown().into(todayThoughtImageView);
            }
            if (response.getYesterdaySharedReach() != null && !response.getYesterdaySharedReach().equals(""))
            {
                // This view uses centerInside instead of onlyScaleDown, so the image is scaled to
                // fit inside 512x512 with its aspect ratio kept, and a small image may be
                // enlarged.
                Picasso.with(context).load(response.getYesterdaySharedReach()).error(R.drawable.defaultrect).skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.defaultrect).resize(512,512).centerInside().into(sharedReachImageView);
            }

            // Only the first picture of the day is shown; a null list shows none.
            if(response.getPicOftheDay() != null && response.getPicOftheDay().size() != 0)
            {
                PicOftheDay picday = response.getPicOftheDay().get(0);
                // A null first element skips the picture, store name, date and like count alike.
                if(picday != null)
                {
                    if (picday.getStoreImageUrl() != null && !picday.getStoreImageUrl().equals(""))
                        Picasso.with(context).load(picday.getStoreImageUrl()).error(R.drawable.defaultrect).skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.defaultrect).resize(512,512).onlyScaleDown().into(displayImageView);

                    storeNameTextView.setText( picday.getStoreName() );

                    String formattedDate = AppUtils.formatDate( picday.getStoreImageDateTime() );
                    // The formatted date is parsed as HTML, so any markup in it is rendered rather
                    // than shown as text.
                    dateTextView.setText(Html.fromHtml(formattedDate));
                    likeCountTextView.setText( picday.getLikeCount() );
                }

            }

        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    public void loadHome(final String userId)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // Tag 110 is given both here and to createRequest, and the listener field routes the reply
        // to onResponse.
        final ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 110);
        factory.setParams(params);
         factory.setUrl(ServerUrl.getBaseUrl(context) + "home.php");
        factory.createRequest(110);
    }

    // Reports the screen view to analytics when the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        Tracker t = MyApp.getInstance().getTracker();
        // Set screen name.
        t.setScreenName("Home Screen");
        // Send a screen view.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
