/*
 * Shows the user's store images in a grid so that one can be nominated. On view creation it
 * requests store_imagesdisplay.php with the saved userid under tag 115. The ParticipateResponse
 * that comes back fills participateList, builds a new ParticipateAdapter and is kept in response,
 * whose submit date and times ParticipateClickListener checks later. Grid selections arrive
 * through onItemSelected and are stored in selectedPosition, which the click listener uses to pick
 * the image to send. A successful ParticipateUploadResponse from that send replaces the screen
 * with PostNominationFragment.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.quanera.adapter.ParticipateAdapter;
import com.quanera.adapter.ParticipateListener;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.ParticipateDataModel;
import com.quanera.pojo.ParticipateResponse;
import com.quanera.pojo.ParticipateUploadResponse;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticipateFragment extends Fragment implements ParticipateListener, ApiCallback {

    /**
     * -1 means no grid item is chosen; ParticipateClickListener tests for it before sending.
     */
    int selectedPosition = -1;
    private ParticipateAdapter participateAdapter;
    /**
     * Package-private, like selectedPosition, context and response, so that
     * ParticipateClickListener in the same package can read it; the adapter is given this same
     * list instance.
     */
    List<ParticipateDataModel> participateList;
    Context context;
    private GridView gridView;
    ParticipateResponse response;
    private Button nominateButton;

    public ParticipateFragment() {
    }


    public static ParticipateFragment newInstance(String string) {
        ParticipateFragment fragment = new ParticipateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participate, container, false);
        context = getContext();
        participateList = new ArrayList<>();
        gridView = (GridView) view.findViewById(R.id.gridViewParticipate);

        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefs.getValue(context, "userid"));
        ConnectionFactory factory = new ConnectionFactory(context, this, null, true, 115);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "store_imagesdisplay.php");
        factory.createRequest(115);

        nominateButton = (Button) view.findViewById(R.id.btnNominate);
        // Stays hidden until either a grid item is chosen or the list response sets its visibility
        // from the nomination status.
        nominateButton.setVisibility(View.GONE);
        // The fragment is passed twice: once as the source of selection and window data, and once
        // as the callback for the upload request.
        nominateButton.setOnClickListener(new ParticipateClickListener(this, this));

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onItemSelected(int pos) {
        selectedPosition = pos;
        Log.d("TAG", "selectedpos: " + selectedPosition);
        Log.d("TAG", "selected: " + pos);
        // Shows the button on any selection, whatever nomination status the last response
        // reported.
        nominateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        switch (outcome) {
            case 1:
                // The branch is picked by the response's class, which covers both the list request
                // and the upload request.
                if (response instanceof ParticipateResponse) {
                    this.response = (ParticipateResponse) response;
                    // Only the exact string "true" counts as success; anything else shows the
                    // server's error text and leaves the grid unchanged.
                    if (this.response.getSuccess().equals("true")) {
                        participateList.clear();
                        participateList.addAll(this.response.getData());

                        // A status of "yes" in any letter case hides the button and any other
                        // value shows it; the same status is also handed to the adapter.
                        if (this.response.getNominationStatus().equalsIgnoreCase("yes")){
                            nominateButton.setVisibility(View.GONE);
                        }else {
                            nominateButton.setVisibility(View.VISIBLE);
                        }
                        participateAdapter = new ParticipateAdapter(context, participateList, this.response.getNominationStatus());
                        gridView.setAdapter(participateAdapter);
                        participateAdapter.setListener(this);
                    } else {
                        AppUtils.showMessage(context, this.response.getError());
                    }
                }else if(response instanceof ParticipateUploadResponse){
                    ParticipateUploadResponse model = (ParticipateUploadResponse) response;
                    if (model.getSuccess().equals("true")) {
                        AppUtils.showMessage(context, model.getMessage());
                        // The transaction adds nothing to the back stack, so back navigation does
                        // not return to this grid.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, new PostNominationFragment())
                                .commit();
                    }else{
                        AppUtils.showMessage(context, model.getError());
                    }

                }
                break;
            // Codes 2 and 3 only write to the log; the user sees no message for a parse or server
            // failure.
            case 2:
                Log.d("ParticipateFragment", "parse error");
                break;
            case 3:
                Log.d("ParticipateFragment", "server error");
                break;
            default:
                Log.d("ParticipateFragment", "default");
                break;
        }
    }

    /**
     * A timeout leaves the screen as it was and shows no message.
     */
    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from another screen, sends one screen-view hit to the
        // app-wide Analytics tracker.
        com.google.android.gms.analytics.Tracker tracker = MyApp.getInstance().getTracker();
        tracker.setScreenName("Participate Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
