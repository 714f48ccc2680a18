/*
 * Shows a list of PictureRegion items, with the list and title read from the intent extras under
 * "PictureRegion" and "PictureRegionTitle". With no extras at all, the list stays empty and the
 * title unset. The list goes to a RegionAdapter in a vertical RecyclerView, and each resume sends
 * an analytics screen view.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.quanera.adapter.RegionAdapter;
import com.quanera.pojo.PictureRegion;
import com.quanera.singleton.MyApp;

import java.util.ArrayList;
import java.util.List;

/*
  * Shows the picture regions passed in the intent extras.
 */
public class PictureRegionActivity extends android.support.v7.app.AppCompatActivity {
    private Context context;
    private RegionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Starts empty, so the adapter gets a list even when no extras arrive.
     */
    private List<PictureRegion> regions=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_region);
        Toolbar toolbar = (Toolbar) findViewById(R.id.customToolbar);
        TextView centerTitle = (TextView)findViewById(R.id.centerTitle);
        TextView category=(TextView)findViewById(R.id.txtCity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Back navigation icon and its listener.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        // The listener receives this activity to handle the back arrow.
        toolbar.setNavigationOnClickListener(new PictureRegionBackListener(this));
        context=this;
        recyclerView=(RecyclerView)findViewById(R.id.pictureRegionRecyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The cast assumes the extra was stored as an ArrayList of PictureRegion. A missing
            // key gives null here.
            regions= (ArrayList<PictureRegion>) bundle.getSerializable("PictureRegion");
            centerTitle.setText(bundle.getString("PictureRegionTitle"));
        }
        // The adapter is built once, with whatever list onCreate ended with.
        adapter=new RegionAdapter(context,regions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Runs on each resume, so returning to this screen sends another screen-view hit.
        super.onResume();
        MyApp application = MyApp.getInstance();
        com.google.android.gms.analytics.Tracker tracker = application.getTracker();
        tracker.setScreenName("PictureRegion Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
