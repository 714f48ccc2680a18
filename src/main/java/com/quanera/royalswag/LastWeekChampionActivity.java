/*
 * Lists last week's champion headquarters, which arrive whole as the serialized "BestHeadquarter"
 * extra. The list is shown in a vertical RecyclerView through HeadquarterAdapter. No request is
 * made here: the data is read once in onCreate and shown as it was passed. onResume reports the
 * screen to analytics.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.quanera.adapter.HeadquarterAdapter;
import com.quanera.pojo.BestHeadquarter;
import com.quanera.singleton.MyApp;

import java.util.ArrayList;

public class LastWeekChampionActivity extends android.support.v7.app.AppCompatActivity{

    private Context context;
    private HeadquarterAdapter adapter;
    /**
     * An empty default, so the adapter has a list even when the activity starts without extras.
     */
    ArrayList<BestHeadquarter>championList=new ArrayList<BestHeadquarter>();

    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_week_champion);


        Toolbar myToolbar = (Toolbar) findViewById(R.id.customToolbar);
        TextView centerTitle=(TextView)findViewById(R.id.centerTitle);

        centerTitle.setText("Last Week Champions");
        setSupportActionBar(myToolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        myToolbar.setNavigationOnClickListener(new LastWeekChampionBackClickListener(this));



        context=this;


        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){

           // When extras exist, the passed list replaces the default.
           championList = (ArrayList<BestHeadquarter>)bundle.getSerializable("BestHeadquarter");
        }

        recyclerView=(RecyclerView)findViewById(R.id.LastWeekChampiontRecyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        // The first entry in the list is drawn at the top.
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is built once over the list, and nothing changes the list afterwards.
        adapter = new HeadquarterAdapter(context, championList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("LastWeekChampion"+" "+"Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
