/*
 * Shows a two-column grid of store image entries handed in through the fragment arguments, with a
 * location label and the first entry's target and coverage. Tapping an entry records its image id
 * and URL in static fields of Constants and requests that image's comments with this fragment as
 * callback. When the reply succeeds, onResponse reads those static fields back and opens
 * CommentActivity with the image, the comment list and the origin tag "Yesterday", waiting for a
 * result with request code 1.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class YesterdayFragment extends Fragment implements YesterdayItemClickListener, ApiCallback {


    private RecyclerView recyclerView;
    private YesterdayAdapter adapter;
    /**
     * Replaced in onCreateView by the list from the arguments, so the adapter and onItemClick
     * index the same list.
     */
    private List<Daybeforeyesterday> items = new ArrayList<>();
    /**
     * Holds the last successful comment reply; it is cast to Serializable for the bundle, so the
     * list returned by getData must be serializable at run time or the cast throws.
     */
    private List<CommentData> comments = new ArrayList<>();
    private Context context;
    private TextView locationText, targetText, coverageText;
    private ApiCallback callback;
    private String location = "";

    public YesterdayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_yesterday, container, false);
        context = getContext();
        // The fragment must be created with arguments holding a serializable Daybeforeyesterday
        // list under "ARRAY" and the location under "STRING"; without arguments, bundle is null
        // and the next line throws.
        Bundle bundle = getArguments();
        items = (List<Daybeforeyesterday>) bundle.getSerializable("ARRAY");
        location = bundle.getString("STRING");
        recyclerView = (RecyclerView) view.findViewById(R.id.yesterdayRecyclerView);
        // A span count of 2 lays entries out two per row, so five entries fill three rows with the
        // last one alone.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new YesterdayAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        locationText = (TextView) view.findViewById(R.id.locationTextView);
        targetText = (TextView) view.findViewById(R.id.targetTextview);
        coverageText = (TextView) view.findViewById(R.id.coverageTextView);

        callback = this;

        // Target and coverage come from the first entry only; with an empty list both views keep
        // their layout text.
        if (items.size() != 0) {
            targetText.setText(items.get(0).getTarget());
            coverageText.setText(items.get(0).getCoverage());
        }
        locationText.setText(location);


        return view;
    }



    @Override
    public void onItemClick(View v, int pos) {
        // These static fields are what onResponse later puts in the bundle, so they must be set
        // before loadComments; a second tap before the first reply arrives overwrites them with
        // the later image.
        Constants.storeImageId = items.get(pos).getStoreImageId();
        Constants.storeImageUrl = items.get(pos).getStoreImageUrl();
        loadComments(items.get(pos).getStoreImageId(), SharedPrefs.getValue(context, "userid"));
    }


    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {

        switch (outcome) {
            case 1:
                if (response instanceof CommentResponse) {
                    CommentResponse commentResponse = (CommentResponse) response;

                    // Only the literal "true" opens the comment screen; any other success value
                    // shows the server's error.
                    if (commentResponse.getSuccess().equals("true")) {
                        comments = commentResponse.getData();
                        Intent intent = new Intent(context, CommentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ImageUrl", Constants.storeImageUrl);
                        bundle.putString("Class", "Yesterday");
                        bundle.putString("ImageId", Constants.storeImageId);
                        bundle.putSerializable("commentArrayList", (Serializable) comments);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        AppUtils.showError(context, commentResponse.getError());
                    }

                }
                break;
            case 2:
                Log.d("YesterdayFragment", "parse error");
                break;
            case 3:
                Log.d("YesterdayFragment", "server error");
                break;
            default:
                Log.d("YesterdayFragment", "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }
    /**
     * Sends the image id and userid to the comment-display endpoint; onResponse does not check
     * requestTag and recognises the reply by its instanceof test.
     */
    public void loadComments(String storeImageId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_image_id", storeImageId);
        params.put("userid", userId);
        ConnectionFactory factory = new ConnectionFactory(context, callback, null, true, 112);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "store_image_comment_display.php");
        factory.createRequest(112);
    }

    @Override
    public void onResume() {
        super.onResume();

        // One analytics screen view is sent per resume, including each return from
        // CommentActivity.
        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("Yesterday Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
