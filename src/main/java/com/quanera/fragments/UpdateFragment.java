/*
 * Lets the user post a status message to the server and moves to the menu screen once it is
 * accepted. onCreateView stores the context and the callback, then attaches UpdateClickListener to
 * the send button together with the comment box. That listener calls sendUpdate, which posts the
 * userid and message with this fragment as callback; onResponse opens MenuActivity on success or
 * shows the server's error.
 */
package com.quanera.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.SuccessResponse;
import com.quanera.royalswag.MenuActivity;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UpdateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpdateFragment extends Fragment implements ApiCallback {


    /**
     * Set to this fragment in onCreateView; sendUpdate passes it to the factory, so a call made
     * before the view exists would pass null.
     */
    private ApiCallback callback;
    /**
     * Also read by UpdateClickListener for SharedPrefs and its Toast.
     */
    Context context;

    public UpdateFragment() {
        // Required empty public constructor
    }
    public static UpdateFragment newInstance(String param1) {
        UpdateFragment fragment = new UpdateFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_update, container, false);
        context = getContext();
        callback = this;
        CardView sendBtn = (CardView) view.findViewById(R.id.sendBtn);
        EditText commentBox = (EditText) view.findViewById(R.id.commentEditText);
        sendBtn.setOnClickListener(new UpdateClickListener(this, commentBox));
        return view;
    }


    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {

        switch (outcome) {
            case 1:
                if (response instanceof SuccessResponse) {
                    SuccessResponse successResponse =  (SuccessResponse) response;
                    // Only the literal string "true" counts as accepted; anything else shows the
                    // error text and leaves the typed message in place.
                    if (successResponse.getSuccess().equals("true")) {
                        // MenuActivity is started on top of the current screen with no flags, so
                        // the current screen stays on the back stack.
                        Intent intent = new Intent(context, MenuActivity.class);
                        startActivity(intent);
                    } else {
                        AppUtils.showError(context, successResponse.getError());

                    }
                }
                break;
            case 2:
                Log.d("UpdateFragment", "parse error");
                break;
            case 3:
                Log.d("UpdateFragment", "server error");
                break;
            default:
                Log.d("UpdateFragment", "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }
    /**
     * Posts the userid and message to update_status.php; the reply reaches onResponse through the
     * stored callback, so onCreateView must already have set context and callback.
     */
    public void sendUpdate(String userid, String commentText) {

        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("message", commentText);
        ConnectionFactory factory = new ConnectionFactory(context, callback, null, true, 125);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "update_status.php");
        factory.createRequest(125);

    }

    @Override
    public void onResume() {
        super.onResume();

        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("Update Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
