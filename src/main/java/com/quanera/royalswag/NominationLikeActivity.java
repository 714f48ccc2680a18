/*
 * Lists the users who liked one nomination image. The image id comes from the intent and the user
 * id from SharedPrefs. Both are sent as form parameters with request tag 126. A successful
 * NominationLikes reply replaces the list and builds a new adapter for the RecyclerView. A failed
 * reply shows the server's error message; other outcomes are only logged.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.quanera.adapter.NominationLikesAdapter;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.NominationLikes;
import com.quanera.pojo.NominationLikesResponce;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.Constants;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *This activity display user who likes nomination image.
 */
public class NominationLikeActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {
    private Context context;
    private ApiCallback responseListener;
    private RecyclerView recyclerView;
   private NominationLikesAdapter likesAdapter;

    List<NominationLikesResponce> likes=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomination_like);
        Toolbar toolbar = (Toolbar) findViewById(R.id.customToolbar);

        // Title view of the toolbar.
        TextView centerTitle = (TextView)findViewById(R.id.centerTitle);
        setSupportActionBar(toolbar);
        // The up arrow is enabled and the default title hidden, so only the custom center title
        // shows. The back listener receives this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //setting navigation icon and its listener.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new NominationLikeBackListener(this));
        context=this;
        responseListener=this;
        // Resets the static shared field Constants.index to 0 each time this screen is created,
        // before any likes are fetched.
        Constants.index=0;
       //setting recyclerView for displaying the likes.
        recyclerView = (RecyclerView) findViewById(R.id.commentRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Not reversed, so the first like in the reply is drawn at the top.
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        // Null if the extra is missing; the HashMap in fetchLikes accepts a null value.
        String nominateImageId= getIntent().getStringExtra("nomination_image_id");
        // Fetch user like information from server.
        fetchLikes(nominateImageId,SharedPrefs.getValue(context,"userid"));
        centerTitle.setText("Likes");
    }

    // Fetch likes from server.
    public void fetchLikes(String nominateImageId,String userId){
        Map<String,String> params = new HashMap<String, String>();
        params.put("nominate_image_id",nominateImageId);
        params.put("userid",userId);
        // The tag 126 given here matches the one given to createRequest. No view is passed here,
        // where MenuActivity passes its coordinator layout.
        ConnectionFactory connectionFactory = new ConnectionFactory(context,responseListener,null,true,126);
        connectionFactory.setParams(params);
        connectionFactory.setUrl(ServerUrl.getBaseUrl(context) + "nomination_image_like_display.php");
        connectionFactory.createRequest(126);
    }
    @Override
    public void onResponse(int outcome, ApiResponse apiResponse, int requestTag) {
        switch(outcome){
            case 1:
                if(apiResponse instanceof NominationLikes){
                    NominationLikes objLike=(NominationLikes)apiResponse;
                    // Success is the exact string "true". Only then are the old likes dropped and
                    // the list swapped for the reply's data.
                    if(objLike.getSuccess().equals("true")){
                        likes=objLike.getData();
                        // A new adapter is made for each successful reply instead of updating the
                        // old one.
                        likesAdapter=new NominationLikesAdapter(context,likes);
                        recyclerView.setAdapter(likesAdapter);
                    }
                    else {
                        AppUtils.showMessage(context,objLike.getError());
                    }
                }
                break;

            case 2:
                Log.d("LikeActivity", "parse error");
                break;
            case 3:
                Log.d("LikeActivity", "server error");
                break;

            default:
                Log.d("LikeActivity", "default");
                break;

        }

    }

    /**
     * A timeout is ignored, so the list stays as it was.
     */
    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp application = MyApp.getInstance();
        com.google.android.gms.analytics.Tracker tracker = application.getTracker();
        tracker.setScreenName("Like Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
