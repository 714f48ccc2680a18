/*
 * Shows the nomination images in a pull-to-refresh list and handles taps on their like,
 * like-count, image and comment controls. Three requests share one callback: the list load (tag
 * 108), a like (107) and a comment load (109). onResponse tells their replies apart by type:
 * NominationResponse, SuccessResponse and CommentResponse. State passes between steps through
 * fields: the last list reply supplies both the rows and the like window, lastClickedPosition
 * marks which row a like reply updates, and the static Constants.imageId carries the commented
 * image's id from the tap to the comment reply. Returning from the comment screen reloads the
 * list.
 */
package com.quanera.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quanera.pojo.CommentData;
import com.quanera.pojo.CommentResponse;
import com.quanera.pojo.NominationData;
import com.quanera.pojo.NominationResponse;
import com.quanera.pojo.SuccessResponse;
import com.quanera.royalswag.CommentActivity;
import com.quanera.royalswag.ImageZoomActivity;
import com.quanera.royalswag.NominationLikeActivity;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;
import com.quanera.adapter.NominationAdapter;
import com.quanera.adapter.NominationClickListener;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.util.AppUtils;
import com.quanera.util.Constants;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class NominationFragment extends Fragment implements NominationClickListener, ApiCallback {

    private List<NominationData> nominations = new ArrayList<>();
    private RecyclerView nominationRecyclerView;
    private NominationAdapter nominationAdapter;
    Context context;
    private ApiCallback listener;
    private ArrayList<CommentData> comments = new ArrayList<>();
    private View lastClickedView;
    /**
     * The row of the last like sent. A like response updates that row; taps that send nothing
     * leave it as it is.
     */
    private int lastClickedPosition = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last list reply, successful or not; onLikeClick reads the like window from it, so a like tap
     * before any list reply has arrived finds it null.
     */
    NominationResponse nominationResponse;

    public NominationFragment() {
    }

    public static NominationFragment newInstance(String title) {
        NominationFragment nominationFragment = new NominationFragment();
        return nominationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nomination, container, false);
        // context and listener are set before fetchNominations, which passes both to
        // ConnectionFactory; the refresh listener also reads context.
        context=getContext();
        listener = this;
        nominationRecyclerView = (RecyclerView) view.findViewById(R.id.nominationRecyclerView);
        fetchNominations(SharedPrefs.getValue(context, "userid"));
        nominationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new NominationRefreshListener(this));
        return view;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the comment screen is started with below; the list is reloaded
        // whatever the result code.
        switch(requestCode) {
            case (1) :
                fetchNominations(SharedPrefs.getValue(context, "userid"));
            break;
        }
    }

    @Override
    public void onResponse(int outcome, ApiResponse apiresponse, int requestTag) {
        switch (outcome) {
            case 1:
                if (apiresponse instanceof NominationResponse) {
                    nominationResponse = (NominationResponse) apiresponse;
                    // The adapter is rebuilt on every load, so the click listeners are attached
                    // again each time. The refresh spinner stops on any answer.
                    swipeRefreshLayout.setRefreshing(false);
                    if (nominationResponse.getSuccess().equals("true")) {
                        // The new list replaces the old one, so a lastClickedPosition from before
                        // the reload now indexes into the new rows.
                        nominations = nominationResponse.getData();
                        nominationAdapter = new NominationAdapter(getActivity(), nominations);
                        nominationRecyclerView.setAdapter(nominationAdapter);
                        nominationAdapter.setNominationClickListener(this);
                        nominationAdapter.setNominationActionListener(this);

                    } else {
                        AppUtils.showError(context,nominationResponse.getError());
                    }
                }
                else if(apiresponse instanceof SuccessResponse)
                {
                    SuccessResponse successResponse = (SuccessResponse) apiresponse;
                    if (successResponse.getSuccess().equals("true")) {
                        // The row is updated locally instead of reloading: a count of "4", for
                        // example, is parsed, becomes 5 and is stored back as "5", and the status
                        // YES stops further like requests for that row. A count that is not a
                        // whole number makes parseInt throw.
                        nominations.get(lastClickedPosition).setMylikeStatus("YES");
                        int likeCount = Integer.parseInt(nominations.get(lastClickedPosition).getLikeCount()) + 1 ;
                        nominations.get(lastClickedPosition).setLikeCount(String.valueOf(likeCount));
                        NominationData nominationData = nominations.get(lastClickedPosition);
                         nominationAdapter.updateItem(lastClickedPosition, nominationData);
                    }
                    else
                    {
                        AppUtils.showError(context,successResponse.getError());
                    }
                }
                else if (apiresponse instanceof CommentResponse)
                {
                    CommentResponse commentResponse = (CommentResponse) apiresponse;
                    if (commentResponse.getSuccess().equals("true")) {

                        // ImageId comes from Constants.imageId, set by the comment tap that made
                        // this request, so a second comment tap before this reply would change it.
                        comments = commentResponse.getData();
                        Intent intent=new Intent(context,CommentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("ImageUrl", "");
                        bundle.putString("ImageId", Constants.imageId);
                        bundle.putString("Class", "NominationFragment");
                        bundle.putSerializable("commentArrayList", comments);
                        intent.putExtras(bundle);
                        // Started for result with code 1 so that onActivityResult reloads the list
                        // on return.
                        startActivityForResult(intent,1);

                    }
                    else
                    {
                        AppUtils.showError(context,commentResponse.getError());
                    }

                }

                break;
            case 2:
                // Parse and server errors stop the spinner; any other outcome leaves it as it is.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("NominationFragment", "parse error");
                break;
            case 3:
                swipeRefreshLayout.setRefreshing(false);
                Log.d("NominationFragment", "server error");
                break;
            default:
                Log.d("NominationFragment", "default");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLikeClick(View view, int position) {
        lastClickedView = view;
        // The like window's dates and times come from the last list reply.
        String likeStartTime = nominationResponse.getNlikeStartTime();
        String likeEndTime = nominationResponse.getNlikeEndTime();
        String likeStartDate = nominationResponse.getNlikeStartDate();
        String likeEndDate = nominationResponse.getNlikeEndDate();

        Date currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC+05:30")).getTime();
        // Each date and time are joined with a space and must match the yyyy-MM-dd HH:mm:ss
        // pattern below, or parsing throws and the tap only prints the stack trace.
        String likeStartDateTime = likeStartDate + " " + likeStartTime;
        String likeEndDateTime = likeEndDate + " " + likeEndTime;
        // SimpleDateFormat reads these strings in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date likeStart;
        Date likeEnd;
        try {
            likeStart = dateFormat.parse(likeStartDateTime);
            likeEnd = dateFormat.parse(likeEndDateTime);

            // Date.after and before are strict, so a tap exactly at the start counts as before it.
            // Before the start a toast is shown; from the end onward only a log line is written
            // and nothing is sent.
            if (currentDate.after(likeStart)) {
                Log.d("NominationFragment", "True");
                if (currentDate.before(likeEnd))
                {
                    // An already-liked item sends nothing, and the heart takes no more taps
                    // once its like is sent, so a repeated tap makes no second request.
                    if (!nominations.get(position).getMylikeStatus().equalsIgnoreCase("YES"))
                    {
                        lastClickedPosition = position;
                        view.setClickable(false);
                        sendLike(nominations.get(position).getNominateImageId(), SharedPrefs.getValue(context, "userid"));
                    }
                    Log.d("NominationFragment", "True");
                }
                else
                {
                    Log.d("NominationFragment", "False");
                }
            }
            else
            {
                Toast.makeText(getActivity(),"Likes for today are closed",Toast.LENGTH_LONG).show();
                Log.d("NominationFragment", "false");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onLikeCountClick(View view, String nominationId) {

        // Opens the list of likers for the tapped nomination; the id travels under
        // nomination_image_id.
        Intent intent = new Intent(context, NominationLikeActivity.class);
        intent.putExtra("nomination_image_id", nominationId);
        startActivity(intent);
    }

    @Override
    public void onImageClick(View view, String nominateImageId, String imageUrl) {

        Intent intent=new Intent(context,ImageZoomActivity.class);
        intent.putExtra("feedimage", imageUrl);
        Bundle bundle=new Bundle();
        // Feednomi holds the fixed text Nominations here, while the leaderboard's zoom passes the
        // store name; the image id is not passed on.
        bundle.putString("Feednomi", "Nominations");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    public void sendLike(String imageId,String userId)
    {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("nominate_image_id", imageId);
        requestMap.put("userid", userId);
        // Posts the image id and user id to the like endpoint with tag 107; the answer is handled
        // in onResponse's SuccessResponse branch and applied to lastClickedPosition.
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 107);
        factory.setParams(requestMap);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "nomination_image_like_update.php");
        factory.createRequest(107);
    }

    @Override
    public void onCommentClick(View view,int position) {
        // Stored in the static field before the request so the comment reply can pass the id on to
        // CommentActivity.
        Constants.imageId=nominations.get(position).getNominateImageId();
        fetchComments(nominations.get(position).getNominateImageId(), SharedPrefs.getValue(context, "userid"));
    }

    public void fetchComments(String nominateImageId, String userId)
    {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("nominate_image_id", nominateImageId);
        requestMap.put("userid", userId);
        // Tag 109; the reply is handled in the CommentResponse branch, which opens the comment
        // screen only when it reports success.
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 109);
        factory.setParams(requestMap);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "nomination_image_comment_display.php");
        factory.createRequest(109);
    }

    public void fetchNominations(String userid)
    {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        // Tag 108; called from onCreateView, pull to refresh and the return from the comment
        // screen, and each successful reply rebuilds the adapter.
        ConnectionFactory factory = new ConnectionFactory(context, listener, null, true, 108);
        factory.setParams(requestMap);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "nomination_imagedisplay.php");
        factory.createRequest(108);

    }
    @Override
    public void onResume()
    {
        // Each resume sends a screen view hit named Nomination Screen.
        super.onResume();
        //Analytics
        MyApp application = MyApp.getInstance();
        Tracker mTracker = application.getTracker();
        mTracker.setScreenName("Nomination Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
