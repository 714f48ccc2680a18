/*
 * Shows the comments on one image and posts new ones. onCreate copies the image URL, the calling
 * screen's name and the image id from the intent extras into static Constants fields, loads the
 * passed comment list into a RecyclerView, and adjusts the header for that caller. commentSendBtn
 * reads the input and calls sendComment, which picks the endpoint and parameter key from
 * Constants.className. The server reply arrives in onResponse, which appends the new comment,
 * redraws the list and clears the input. sendComment relies on context and listener, so it only
 * works once onCreate has set them.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanera.adapter.CommentAdapter;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.CommentData;
import com.quanera.pojo.CommentResponse;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.Constants;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {

    private RecyclerView recyclerView;
    private Context context;
    private CommentAdapter adapter;
    /**
     * Starts empty and is replaced in onCreate by the "commentArrayList" extra when extras exist;
     * onResponse appends each posted comment to it.
     */
    ArrayList<CommentData> commentList = new ArrayList<CommentData>();

    /**
     * Always this activity, set in onCreate; it is handed to ConnectionFactory so replies come
     * back to onResponse.
     */
    private ApiCallback listener;
    private EditText commentEditText;
    Button sendButton;

    private LinearLayout imageLayout;

    private ImageView imageView;


    @Override
    public void onResponse(int outcome, ApiResponse result, int requestTag) {

        // Outcome 1 is a parsed reply; 2 and 3 are only logged, so the user sees nothing on a
        // parse or server error, and any other code logs "default".
        switch (outcome) {

            // response received and parsed
            case 1:

                // A reply of any other type falls through without effect.
                if (result instanceof CommentResponse) {
                    CommentResponse commentResponse = (CommentResponse) result;
                    // The success flag is a string, and only an exact "true" counts; any other
                    // value, such as "TRUE", takes the error branch.
                    if (commentResponse.getSuccess().equals("true")) {


                        // The count is reset to 0 in onCreate, so it counts comments posted since
                        // this screen opened; two successful posts leave it at 2.
                        Constants.commentCount = Constants.commentCount + 1;

                        // Only the first entry of data is read, and it is added to the end of the
                        // list.
                        CommentData commentData = commentResponse.getData().get(0);
                        commentList.add(commentData);

                        // A new adapter is built over the same list instead of updating the old
                        // one, so the whole list is rebound.
                        adapter = new CommentAdapter(context, commentList);
                        recyclerView.setAdapter(adapter);

                        // The input is cleared only on success, so rejected text stays in the
                        // field for another try.
                        commentEditText.setText("");


                    } else {
                        AppUtils.showMessage(context, commentResponse.getError());
                    }
                }


                break;
            case 2:
                Log.d("CommentActivity", "parse error");
                break;
            case 3:
                Log.d("CommentActivity", "server error");
                break;
            default:
                Log.d("CommentActivity", "default");
                break;
        }

    }

    /**
     * Timeouts are ignored, so no message is shown.
     */
    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    /**
     * The comparison ignores case. "NominationFragment" posts nominate_image_id with tag 109, and
     * "Yesterday" posts store_image_id with tag 112. Any other class name sends nothing.
     */
    public void sendComment(String userId, String imageId, String comment) {

        if (Constants.className.equalsIgnoreCase("NominationFragment")) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userid", userId);
            params.put("nominate_image_id", imageId);
            params.put("comment", comment);

            // The same tag goes to the constructor and to createRequest. The relative script name
            // is joined to the base URL that LoginActivity stored with a trailing slash.
            ConnectionFactory factory = new ConnectionFactory(context, listener,null, true, 109);
            factory.setParams(params);
            factory.setUrl(ServerUrl.getBaseUrl(context) + "nomination_image_comment_update.php");
            factory.createRequest(109);

        } else if (Constants.className.equalsIgnoreCase("Yesterday")) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("userid", userId);
            params.put("store_image_id", imageId);
            params.put("comment", comment);

            ConnectionFactory factory = new ConnectionFactory(context, listener,null, true, 112);
            factory.setParams(params);
            factory.setUrl(ServerUrl.getBaseUrl(context) + "store_image_comment_update.php");
            factory.createRequest(112);

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nomination_comment);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.customToolbar);
        TextView centerTitle=(TextView)findViewById(R.id.centerTitle);

        setSupportActionBar(myToolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        myToolbar.setNavigationOnClickListener(new CommentBackClickListener(this));


        // These must be set before any request, because sendComment passes both to
        // ConnectionFactory.
        context = this;
        listener = this;
        // Resetting here ties the count to this screen instance rather than to earlier visits.
        Constants.commentCount = 0;
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // These are kept in static fields so sendComment and the header setup below can read
            // them later.
            Constants.imageUrl = bundle.getString("ImageUrl");
            Constants.className = bundle.getString("Class");
            Constants.imageId = bundle.getString("ImageId");

            commentList = (ArrayList<CommentData>) bundle.getSerializable("commentArrayList");

        }


        recyclerView = (RecyclerView) findViewById(R.id.commentRecyclerView);
        commentEditText = (EditText) findViewById(R.id.commentEditText);
        sendButton = (Button) findViewById(R.id.commentSendBtn);
        imageLayout = (LinearLayout) findViewById(R.id.imageLayout);

        imageView = (ImageView) findViewById(R.id.TSMCommentImageView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CommentAdapter(context, commentList);
        recyclerView.setAdapter(adapter);


        // The button starts unclickable and dimmed to 40% opacity. The text watcher added below is
        // given this activity.
        sendButton.setClickable(false);
        sendButton.setAlpha(Float.valueOf(".4"));

        commentEditText.addTextChangedListener(new CommentTextWatcher(this));


        // Nomination comments hide the image header. "Yesterday" shows a fixed title and loads the
        // image unless the URL is empty, using defaultrect both while loading and on failure.
        if (Constants.className.equalsIgnoreCase("NominationFragment")) {

            imageLayout.setVisibility(View.GONE);
            centerTitle.setText("Comment");

        } else if (Constants.className.equalsIgnoreCase("Yesterday")) {

            centerTitle.setText("Team Performance");
            if (!Constants.imageUrl.equals(""))

                Picasso.with(context).load(Constants.imageUrl).error(R.drawable.defaultrect).placeholder(R.drawable.defaultrect).into(imageView);

        }


    }


    /**
     * Empty input sends nothing, but whitespace-only text is still sent. The user id comes from
     * the "userid" value that LoginActivity saved.
     */
    public void commentSendBtn(View view) {

        String comment = commentEditText.getText().toString();

        if (!comment.equals(""))
            sendComment(SharedPrefs.getValue(context, "userid"), Constants.imageId, comment);


    }

    /**
     * Each time the screen resumes, a "Comment Screen" view is reported to the analytics tracker.
     */
    @Override
    public void onResume() {

        super.onResume();
        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("Comment" + " " + "Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
