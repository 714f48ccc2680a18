/*
 * Shows a picture-of-the-day header and a two-column grid of regional pictures for the saved
 * user's shared reach coverage. onCreateView wires up the views and calls
 * loadSharedReachedCoverage, which posts the userid to sharedreachcoverage.php under tag 122.
 * onResponse fills the header from the first PicOftheDay entry and builds a PicturesAdapter over
 * the response's picture list. Tapping a cell opens EnlargeViewGallery for that region.
 */
package com.quanera.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.adapter.PicturesAdapter;
import com.quanera.adapter.PictureClickListener;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.PicOftheDay;
import com.quanera.pojo.Picture;
import com.quanera.pojo.SharedReachedCoverageResponse;
import com.quanera.royalswag.EnlargeViewGallery;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SharedReachedCoverageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SharedReachedCoverageFragment extends Fragment implements PictureClickListener, ApiCallback {

    private Context context;
    /**
     * Set to this in onCreateView and read by loadSharedReachedCoverage, which therefore needs the
     * view to have been created first.
     */
    private ApiCallback listener;
    private RecyclerView recyclerView;
    private PicturesAdapter adapter;
    /**
     * Replaced outright by the response's list on each success, so grid positions follow the
     * server's order, empty regions included.
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Only its first entry is shown; it is replaced by the response's list on each success.
     */
    private List<PicOftheDay> picOfTheDayList = new ArrayList<>();
    private ImageView imageView;
    private TextView addressView;
    private TextView dateView;
    private TextView countView;

    public static SharedReachedCoverageFragment newInstance(String string) {
        SharedReachedCoverageFragment fragment = new SharedReachedCoverageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_shared_reached_coverage, container, false);
        context = getActivity();
        listener = this;

        recyclerView = (RecyclerView) view.findViewById(R.id.pictureOfTheDayRecyclerview);
        // With two columns, position 2 is the first cell of the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        imageView = (ImageView) view.findViewById(R.id.imageviewPicture);
        addressView = (TextView) view.findViewById(R.id.textviewAddress);
        dateView = (TextView) view.findViewById(R.id.textviewDate);
        countView = (TextView) view.findViewById(R.id.textviewCount);

        loadSharedReachedCoverage(SharedPrefs.getValue(context, "userid"));

        return view;
    }


    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        switch (outcome) {
            case 1:
                if (response instanceof SharedReachedCoverageResponse) {
                    SharedReachedCoverageResponse coverageResponse = (SharedReachedCoverageResponse) response;
                    // Only the exact string "true" counts as success; anything else shows the
                    // server's error text and leaves the grid as it was.
                    if (coverageResponse.getSuccess().equals("true")) {
                        picOfTheDayList = coverageResponse.getPicOftheDay();

                        // Kept unfiltered; onItemClick ignores a tap on a region with no
                        // PictureRegion.
                        pictures=coverageResponse.getPictures();
                        // With an empty list the header keeps what it showed before, or its layout
                        // defaults on the first load.
                        if (picOfTheDayList.size() != 0) {
                            if (picOfTheDayList.get(0).getStoreImageUrl() != null && !picOfTheDayList.get(0).getStoreImageUrl().equals("")) {
                                // Loaded without the 512-pixel resize that PicturesFragment uses;
                                // the default drawable covers loading and failure, and a null or
                                // empty URL leaves the previous image in place.
                                Picasso.with(context).load(picOfTheDayList.get(0).getStoreImageUrl()).error(R.drawable.defaultrect)
                                        .placeholder(R.drawable.defaultrect).into(imageView);
                            }

                            addressView.setText(picOfTheDayList.get(0).getStoreAddress());
                            String dateStr = picOfTheDayList.get(0).getStoreImageDateTime();
                            String formattedDate = AppUtils.formatDate(dateStr);
                            // Html.fromHtml renders any tags in the formatted date as styling.
                            dateView.setText(Html.fromHtml(formattedDate));
                        }
                        // The adapter holds the same list object that onItemClick indexes, so the
                        // two stay in step until the next response replaces it.
                        adapter = new PicturesAdapter(getActivity(), pictures);
                        recyclerView.setAdapter(adapter);
                        adapter.setListener(this);

                    } else {
                        AppUtils.showMessage(context, coverageResponse.getError());
                    }
                }
                break;
            case 2:
                Log.d("PicturesFragment", "parse error");
                break;
            case 3:
                Log.d("PicturesFragment", "server error");
                break;
            default:
                Log.d("PicturesFragment", "default");
                break;
        }


    }

    /**
     * Opens EnlargeViewGallery with the first region's image URL and the region name of the tapped
     * picture. A region with no pictures has nothing to enlarge.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (pictures.get(position).getPictureRegion().isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), EnlargeViewGallery.class);
        intent.putExtra("image", pictures.get(position).getPictureRegion().get(0).getStoreImageUrl());
        intent.putExtra("regionName", pictures.get(position).getRegion());
        startActivity(intent);

    }

    /**
     * A timeout changes nothing on screen and shows no message.
     */
    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }


    public void loadSharedReachedCoverage(String userId) {
        // Can be called again to reload; each successful result replaces pictures and the adapter.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 122);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "sharedreachcoverage.php");
        factory.createRequest(122);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.google.android.gms.analytics.Tracker tracker = MyApp.getInstance().getTracker();
        // Sends one screen-view hit to the app-wide tracker on every resume.
        tracker.setScreenName("SharedReachedCoverage Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
