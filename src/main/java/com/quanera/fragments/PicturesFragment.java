/*
 * Shows the picture of the day and a two-column grid of regional pictures for the saved user.
 * onCreateView wires up the views and calls loadPictures, which posts the userid to pictures.php
 * under tag 119. onResponse then fills the header from the first PicOftheDay entry and rebuilds
 * the grid adapter over pictures. A tap on a grid cell opens PictureRegionActivity with that
 * region's title and its list of PictureRegion entries.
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
import com.quanera.pojo.PictureRegion;
import com.quanera.pojo.PictureResponse;
import com.quanera.royalswag.PictureRegionActivity;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicturesFragment extends Fragment implements PictureClickListener, ApiCallback {

    private Context context;
    /**
     * Set to this in onCreateView; loadPictures reads it together with context, so calling
     * loadPictures before the view exists passes null for both.
     */
    private ApiCallback listener;
    private RecyclerView recyclerView;
    private PicturesAdapter adapter;
    /**
     * Each successful response refills this list. Grid positions index into it.
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Replaced by the response's own list on each success; only its first entry is shown.
     */
    private List<PicOftheDay> picOfTheDayList = new ArrayList<>();
    private ImageView imageView;
    private TextView addressView;
    private TextView dateView;
    private TextView countView;

    public static PicturesFragment newInstance(String string) {
        PicturesFragment fragment = new PicturesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pictures, container, false);
        context = getActivity();
        listener = this;

        recyclerView = (RecyclerView) view.findViewById(R.id.pictureOfTheDayRecyclerview);
        // With two columns, grid position 3 is the second cell of the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        imageView = (ImageView) view.findViewById(R.id.imageviewPicture);
        addressView = (TextView) view.findViewById(R.id.textviewAddress);
        dateView = (TextView) view.findViewById(R.id.textviewDate);
        countView = (TextView) view.findViewById(R.id.textviewCount);

        loadPictures(SharedPrefs.getValue(context, "userid"));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        switch (outcome) {
            case 1:
                if (response instanceof PictureResponse) {
                    PictureResponse pictureResponse = (PictureResponse) response;
                    if (pictureResponse.getSuccess().equals("true")) {
                        picOfTheDayList = pictureResponse.getPicOftheDay();

                        // Keeps only pictures with at least one PictureRegion, so every cell that
                        // onItemClick can receive has regions to show. For example, three pictures
                        // with 2, 0 and 1 regions leave two cells, at positions 0 and 1, holding
                        // the first and third pictures.
                        pictures.clear();
                        for (int i = 0; i < pictureResponse.getPictures().size(); i++) {
                            if (pictureResponse.getPictures().get(i).getPictureRegion().size() != 0) {
                                Picture picture = pictureResponse.getPictures().get(i);
                                pictures.add(picture);
                            }
                        }
                        // With an empty list the header keeps whatever it showed before, or its
                        // layout defaults on the first load.
                        if (picOfTheDayList.size() != 0) {
                            if (picOfTheDayList.get(0).getStoreImageUrl() != null && !picOfTheDayList.get(0).getStoreImageUrl().equals("")) {
                                // The image is only shrunk to fit within 512 by 512 pixels and is
                                // never enlarged; the default drawable shows while loading and if
                                // loading fails. A null or empty URL skips loading and leaves the
                                // previous image in place.
                                Picasso.with(context).load(picOfTheDayList.get(0).getStoreImageUrl()).error(R.drawable.defaultrect)
                                        .resize(512, 512).onlyScaleDown().placeholder(R.drawable.defaultrect).into(imageView);
                            }

                            addressView.setText(picOfTheDayList.get(0).getStoreAddress());
                            String dateStr = picOfTheDayList.get(0).getStoreImageDateTime();
                            // The formatted date is passed through Html.fromHtml, so any HTML tags
                            // in it are rendered as styling rather than shown as text.
                            String formattedDate = AppUtils.formatDate(dateStr);
                            dateView.setText(Html.fromHtml(formattedDate));
                            countView.setText(picOfTheDayList.get(0).getLikeCount());
                        }
                        // A new adapter is built each time, over the same pictures list that
                        // onItemClick indexes.
                        adapter = new PicturesAdapter(getActivity(), pictures);
                        recyclerView.setAdapter(adapter);
                        adapter.setListener(this);

                    } else {
                        AppUtils.showMessage(context, pictureResponse.getError());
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

    @Override
    public void onItemClick(View view, int position) {
        // position is an index into the filtered pictures list, the same list the adapter was
        // given.
        List<PictureRegion> pictureRegionList = pictures.get(position).getPictureRegion();
        Intent intent = new Intent(context, PictureRegionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PictureRegionTitle", pictures.get(position).getRegion());
        // The cast needs the list's runtime class to implement Serializable; otherwise it throws
        // ClassCastException before the activity starts.
        bundle.putSerializable("PictureRegion", (Serializable) pictureRegionList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A timeout leaves the header and grid as they were and shows no message.
     */
    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }

    /**
     * Public and repeatable; each successful result replaces what pictures held.
     */
    public void loadPictures(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 119);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "pictures.php");
        factory.createRequest(119);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends one screen-view hit to the app-wide tracker on every resume.
        com.google.android.gms.analytics.Tracker tracker = MyApp.getInstance().getTracker();
        tracker.setScreenName("Pictures Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
