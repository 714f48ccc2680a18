/*
 * Shows one image full size, taking the image URL from the "image" extra and the toolbar title
 * from the "regionName" extra. The toolbar's back icon is handed to EnlargeViewBackClickListener.
 * The image is loaded with Picasso's memory and network caches both bypassed, so every opening
 * fetches it again. onResume reports the screen to analytics.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.singleton.MyApp;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class EnlargeViewGallery extends android.support.v7.app.AppCompatActivity {
	
	private ImageView imageView;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.row_image_items);
		
		imageView = (ImageView) findViewById(R.id.imageviewEnlargeImages);
		
		  context=this;
		  Intent in = getIntent();
		String image =  in.getStringExtra("image");
		String regionName =  in.getStringExtra("regionName");


		Toolbar myToolbar = (Toolbar) findViewById(R.id.customToolbar);
		TextView centerTitle=(TextView)findViewById(R.id.centerTitle);

		centerTitle.setText(regionName);
		setSupportActionBar(myToolbar);


		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The title is set through the separate centerTitle view above, not through the action
		// bar's own title.
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
		myToolbar.setNavigationOnClickListener(new EnlargeViewBackClickListener(this));


		
		/**
		 * Loading the image from the given path, bypassing the caches
		 */
		Picasso.with(context).load(image)
				.placeholder(R.drawable.defaultrect)
				.memoryPolicy(MemoryPolicy.NO_CACHE )
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.error(R.drawable.defaultrect)
				.into(imageView);
		
	}


	@Override
	public void onResume() {

		super.onResume();
		com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
		mTracker.setScreenName("EnlargeView" + " " + "Screen");
		mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}
}
