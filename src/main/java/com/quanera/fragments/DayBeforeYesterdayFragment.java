/*
 * Shows a two-column grid of the items passed in the arguments under "ARRAY", with the "STRING"
 * location above it and the first item's target and coverage in the header. Tapping an item stores
 * the item's image id, URL and position in static fields on Constants and asks the server for that
 * image's comments. A successful reply opens CommentActivity for a result, passing those comments.
 * When that activity returns with request code 1, Constants.commentCount is added to the tapped
 * item's count and the grid is rebuilt. onResponse and onActivityResult read the static fields
 * that onItemClick sets, so they depend on it having run first.
 */
package com.quanera.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanera.adapter.YesterdayAdapter;
import com.quanera.adapter.YesterdayItemClickListener;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.CommentData;
import com.quanera.pojo.CommentResponse;
import com.quanera.pojo.Daybeforeyesterday;
import com.quanera.royalswag.CommentActivity;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.Constants;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.google.android.gms.analytics.Tracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayBeforeYesterdayFragment extends Fragment  implements YesterdayItemClickListener,ApiCallback
{
    private Context context;
    /**
     * Set to this fragment in onCreateView and handed to ConnectionFactory, so comment replies
     * arrive in onResponse.
     */
    private ApiCallback listener;
    private TextView targetTextView, coverageTextView,locationTextView;
    private String location="";
    private RecyclerView recyclerView;
    private YesterdayAdapter adapter;

    /**
     * Replaced in onCreateView by the list from the arguments; the adapter and the click and
     * result handlers all index this one list, so a grid position is also a list index.
     */
    private List<Daybeforeyesterday> items = new ArrayList<>();
    private List<CommentData> comments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_yesterday, container, false);
        context = getContext();
        Bundle  bundle = getArguments();
        // The arguments must hold a serializable list of Daybeforeyesterday under "ARRAY"; the
        // cast is unchecked, and a missing bundle or key fails at the size check below.
        items = (List<Daybeforeyesterday>) bundle.getSerializable("ARRAY");
        location=bundle.getString("STRING");
        listener = this;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.yesterdayRecyclerView);
        locationTextView=(TextView)rootView.findViewById(R.id.locationTextView);
        targetTextView = (TextView) rootView.findViewById(R.id.targetTextview);
        coverageTextView = (TextView) rootView.findViewById(R.id.coverageTextView);
        // Only the first item fills the header; with an empty list the target and coverage views
        // keep whatever the layout gives them.
        if(items.size() != 0)
        {
            targetTextView.setText(items.get(0).getTarget());
            coverageTextView.setText(items.get(0).getCoverage());
        }
        locationTextView.setText(location);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new YesterdayAdapter(context, items);
        recyclerView.setAdapter(adapter);
        // The fragment itself handles taps, so onItemClick receives the grid position.
        adapter.setOnItemClickListener(this);
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one passed to startActivityForResult in onResponse; resultCode is not
        // checked, so the count is updated however the activity ended.
        if (requestCode == 1)
        {
            // Counts are stored as strings and parsed here, so a non-numeric count throws
            // NumberFormatException; for example a count of "4" with Constants.commentCount 2
            // becomes "6".
            int commentCount=Integer.parseInt(items.get(Constants.selectedPosition).getCommentCount());
            commentCount=commentCount+Constants.commentCount;
            items.get(Constants.selectedPosition).setCommentCount(String.valueOf(commentCount));
            // A new adapter is built over the same list rather than notifying the old one, so the
            // click listener has to be attached again.
            adapter = new YesterdayAdapter(context, items);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);

        }
    }
    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        // The log messages label outcome 2 as a parse error and 3 as a server error; only outcome
        // 1 changes anything on screen.
        switch (outcome) {
            case 1:
                if (response instanceof CommentResponse)
                {
                    CommentResponse commentResponse = (CommentResponse) response;
                    // The success flag is a string compared with "true"; any other value shows the
                    // server's error text instead.
                    if (commentResponse.getSuccess().equals("true"))
                    {
                        comments = commentResponse.getData();
                        Intent i = new Intent(context, CommentActivity.class);
                        Bundle bundle = new Bundle();
                        // The image URL and id come from the static fields set in onItemClick, not
                        // from the reply.
                        bundle.putString("ImageUrl", Constants.storeImageUrl);
                        bundle.putString("Class", "Yesterday");
                        bundle.putString("ImageId", Constants.storeImageId);
                        bundle.putSerializable("commentArrayList", (Serializable) comments);
                        i.putExtras(bundle);
                        // Request code 1 ties this launch to the handling in onActivityResult.
                        startActivityForResult(i, 1);
                    }
                    else
                    {
                        AppUtils.showError(context, commentResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("DayBeforeYesterday", "parse error");
                break;
            case 3:
                Log.d("DayBeforeYesterday", "server error");
                break;
            default:
                Log.d("DayBeforeYesterday", "default");
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // These values live in static fields so that onResponse and onActivityResult, which get no
        // position of their own, can find the tapped item.
        Constants.storeImageId = items.get(position).getStoreImageId();
        Constants.storeImageUrl= items.get(position).getStoreImageUrl();
        Constants.selectedPosition=position;
        loadComments(items.get(position).getStoreImageId(), SharedPrefs.getValue(context, "userid"));
    }

    /**
     * Sends the image id and user id as form parameters to store_image_comment_display.php; the
     * reply comes back later through onResponse, not as a return value.
     */
    public void loadComments(final String storeImageId, final String userId)
    {

        Map<String, String> params = new HashMap<>();
        params.put("store_image_id", storeImageId);
        params.put("userid", userId);

        // Tag 112 is passed both here and to createRequest, and the listener field routes the
        // reply to this fragment.
        final ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 112);
        factory.setParams(params);
         factory.setUrl(ServerUrl.getBaseUrl(context) + "store_image_comment_display.php");
        factory.createRequest(112);
    }

    // Reports the screen view to analytics when the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        Tracker t = MyApp.getInstance().getTracker();
        // Set screen name.
        t.setScreenName("DayBeforeYesterday Screen");
        // Send a screen view.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
