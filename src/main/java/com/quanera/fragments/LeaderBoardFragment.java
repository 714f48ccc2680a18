/*
 * Loads the leaderboard for the stored user id as soon as the view is built. When the reply
 * reports success, it fills four sections (champion of the week, last week's champion, outlet of
 * the week and best headquarter), each from the first element of its list. The four lists replace
 * the fragment's fields, and the two click listeners read lastWeekChamp, outletOfTheWeek and
 * context from those fields at tap time rather than copying them. The last-week image gets its
 * listener when the view is built, the outlet image only once a successful reply has been handled.
 * Each resume reports a screen view to the analytics tracker.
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

import com.quanera.pojo.BestHeadquarter;
import com.quanera.pojo.LeaderBoardResponse;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardFragment extends Fragment implements ApiCallback {

    /**
     * Set to the hosting activity in onCreateView; the fetch, the error display, the Picasso loads
     * and both click listeners use it, so it is null until the view is created.
     */
    Context context;
    private ApiCallback listener;
    private List<BestHeadquarter> bestHeadquarters = new ArrayList<>();
    private List<BestHeadquarter> champOfTheWeek = new ArrayList<>();
    /**
     * Package-visible so LastWeekChampionClickListener can pass it on; it is replaced by the
     * reply's list, which may be null.
     */
    List<BestHeadquarter> lastWeekChamp = new ArrayList<>();
    /**
     * Read by ImageZoomClickListener, which opens only element 0 and does nothing while the list
     * is null or empty.
     */
    List<BestHeadquarter> outletOfTheWeek = new ArrayList<>();
    private ImageView champOfTheWeekImage,lastWeekChampImage,outletOfTheWeekImage,bestHeadquarterImage;
    private TextView champOfTheWeekName,lastWeekChampionName,outletName, bestHeadquarterName;
    private TextView champOfTheWeekDate;


    public LeaderBoardFragment() {
    }

    public static LeaderBoardFragment newInstance(String title) {
        LeaderBoardFragment leaderBoardFragment = new LeaderBoardFragment();
        return leaderBoardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // context and listener must be set before fetchLeaderBoard below, which hands both to
        // ConnectionFactory.
        context=getActivity();
        listener = this;
        champOfTheWeekImage  = (ImageView) view.findViewById(R.id.displayOfDayImageView);
        lastWeekChampImage = (ImageView) view.findViewById(R.id.lastWeekChampImageView);
        outletOfTheWeekImage = (ImageView) view.findViewById(R.id.TodayThoughtImageView);
        bestHeadquarterImage = (ImageView) view.findViewById(R.id.yesterdaySharedReachImageView);
        champOfTheWeekName = (TextView) view.findViewById(R.id.displayOfDayShopAddressTextView);
        champOfTheWeekDate  = (TextView) view.findViewById(R.id.displayOfTheDayDateTextView);
        lastWeekChampionName=(TextView)view.findViewById(R.id.lastWeekChampionNameText);
        outletName=(TextView)view.findViewById(R.id.outletNameText);
        bestHeadquarterName=(TextView)view.findViewById(R.id.bestHeadquaterNameText);
        lastWeekChampImage.setOnClickListener(new LastWeekChampionClickListener(this));
        // The stored user id goes in as it is; the reply comes back through onResponse.
        fetchLeaderBoard(SharedPrefs.getValue(context, "userid"));
        return view;
    }

    @Override
    public void onResponse(int outcome, ApiResponse apiresponse, int requestTag) {
        // Outcome 1 carries a parsed reply and every other outcome only logs; requestTag is
        // ignored, so the reply is recognised by its type alone.
        switch (outcome) {
            case 1:
                if (apiresponse instanceof LeaderBoardResponse) {
                    LeaderBoardResponse leaderBoardResponse = (LeaderBoardResponse) apiresponse;
                    // The success flag is a string; anything but exactly "true" shows the server's
                    // error text and leaves the sections as they were.
                    if (leaderBoardResponse.getSuccess().equals("true")) {
                        showLeaderBoard(leaderBoardResponse);
                    } else {
                        AppUtils.showError(context,leaderBoardResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("LeaderBoardFragment", "parse error");
                break;
            case 3:
                Log.d("LeaderBoardFragment", "server error");
                break;
            default:
                Log.d("LeaderBoardFragment", "default");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    /**
     * Each section shows only element 0 of its list. A null or empty list, or a null first element,
     * leaves that section untouched. An image loads only for a non-null, non-empty URL; otherwise the
     * previous image stays.
     */
    public void showLeaderBoard(LeaderBoardResponse leaderBoardResponse)
    {
        try {

            // These assignments overwrite the fields even when a getter returns null, so a tap
            // afterwards sees the new lists.
            champOfTheWeek = leaderBoardResponse.getChampOftheWeek();
            lastWeekChamp = leaderBoardResponse.getLastWeekChamp();
            outletOfTheWeek = leaderBoardResponse.getOutletOftheWeek();
            bestHeadquarters = leaderBoardResponse.getBestHeadquarter();

            if(champOfTheWeek != null && champOfTheWeek.size() != 0) {

                BestHeadquarter bestHeadquarter = champOfTheWeek.get(0);

                if (bestHeadquarter != null) {

                    if (bestHeadquarter.getStoreImageUrl() != null && !bestHeadquarter.getStoreImageUrl().equals("")) {
                        // Picasso shows defaultrect while loading and on failure; resize with
                        // onlyScaleDown shrinks only pictures bigger than 512x512, and smaller
                        // ones keep their own size.
                        Picasso.with(context).load(bestHeadquarter.getStoreImageUrl())
                                .error(R.drawable.defaultrect)
                                .placeholder(R.drawable.defaultrect).resize(512, 512)
                                .onlyScaleDown()
                                .into(champOfTheWeekImage);
                    }
                    champOfTheWeekName.setText(bestHeadquarter.getStoreName());
                    // The start and end are joined with a # and handed to
                    // AppUtils.formatWeekRange, and its result is rendered with Html.fromHtml, so
                    // it may contain markup.
                    String weekRange = bestHeadquarter.getStartWeek() + "#" + bestHeadquarter.getEndWeek();
                    String formattedWeekRange = AppUtils.formatWeekRange(weekRange);
                    champOfTheWeekDate.setText(Html.fromHtml(formattedWeekRange));
                }

            }

            if(lastWeekChamp != null && lastWeekChamp.size() != 0) {

                BestHeadquarter bestHeadquarter = lastWeekChamp.get(0);

                if (bestHeadquarter != null) {

                    if (bestHeadquarter.getStoreImageUrl() != null && !bestHeadquarter.getStoreImageUrl().equals("")) {
                        // Same loading rules as the champion image.
                        Picasso.with(context).load(bestHeadquarter.getStoreImageUrl())
                                .error(R.drawable.defaultrect)
                                .placeholder(R.drawable.defaultrect).resize(512, 512)
                                .onlyScaleDown()
                                .into(lastWeekChampImage);
                    }

                    lastWeekChampionName.setText(bestHeadquarter.getStoreName());
                }

            }
            if(outletOfTheWeek != null && outletOfTheWeek.size() != 0) {

                BestHeadquarter bestHeadquarter = outletOfTheWeek.get(0);

                if (bestHeadquarter != null) {

                    if (bestHeadquarter.getStoreImageUrl() != null && !bestHeadquarter.getStoreImageUrl().equals("")) {
                        Picasso.with(context).load(bestHeadquarter.getStoreImageUrl())
                                .error(R.drawable.defaultrect)
                                .placeholder(R.drawable.defaultrect).resize(512, 512)
                                .onlyScaleDown()
                                .into(outletOfTheWeekImage);
                    }

                    outletName.setText(bestHeadquarter.getStoreName());
                }

            }
            if(bestHeadquarters != null && bestHeadquarters.size() != 0) {

                BestHeadquarter bestHeadquarter = bestHeadquarters.get(0);

                if (bestHeadquarter != null) {

                    if (bestHeadquarter.getStoreImageUrl() != null && !bestHeadquarter.getStoreImageUrl().equals("")) {
                        // Unlike the other three, this image uses centerInside, which fits it
                        // within 512x512 and keeps its aspect ratio.
                        Picasso.with(context).load(bestHeadquarter.getStoreImageUrl())
                                .error(R.drawable.defaultrect)
                                .placeholder(R.drawable.defaultrect).resize(512, 512)
                                .centerInside()
                                .into(bestHeadquarterImage);
                    }

                    bestHeadquarterName.setText(bestHeadquarter.getStoreName());
                }

            }
        }
        catch (Exception e){
            // Any exception while binding is caught and dropped: sections bound before it keep
            // their new content, later ones keep the old, and the listener below is still
            // attached.
            e.getMessage();
        }

        // A new ImageZoomClickListener is attached on every successful reply, replacing the
        // previous one; it reads outletOfTheWeek only when tapped.
        outletOfTheWeekImage.setOnClickListener(new ImageZoomClickListener(this));


    }

    public void fetchLeaderBoard(String userid)
    {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        // Posts userid to leaderboard.php under the base URL from ServerUrl, with request tag 123
        // given both to the constructor and to createRequest; the reply reaches onResponse through
        // listener.
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 123);
        factory.setParams(requestMap);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "leaderboard.php");
        factory.createRequest(123);

    }
    @Override
    public void onResume()
    {
        // Runs on every resume, so each return to this screen sends another screen view hit.
        super.onResume();
        //Analytics
        MyApp application = MyApp.getInstance();
        Tracker mTracker = application.getTracker();
        mTracker.setScreenName("LeaderBoard Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
