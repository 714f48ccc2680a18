/*
 * Shows one image in a zoomable ImageViewTouch, titled from the "Feednomi" extra and loaded from
 * the "feedimage" extra. Back navigation goes to ImageZoomBackClickListener.
 */
package com.quanera.royalswag;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageZoomActivity extends android.support.v7.app.AppCompatActivity {

	private ImageViewTouch imageView;

	private String imageUrl;
	private String feedTitle;

	/**
	 * The framework calls this from inside setContentView, so imageView is bound before onCreate
	 * loads the image.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		imageView = (ImageViewTouch) findViewById(R.id.feedimageid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the call fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.zoomimage);


		Toolbar myToolbar = (Toolbar) findViewById(R.id.customToolbar);
		TextView centerTitle=(TextView)findViewById(R.id.centerTitle);

		setSupportActionBar(myToolbar);


		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
		myToolbar.setNavigationOnClickListener(new ImageZoomBackClickListener(this));


		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			feedTitle = bundle.getString("Feednomi");
		}
		// With no extras, feedTitle stays null and the title is left blank.
		centerTitle.setText(feedTitle);
		imageUrl = getIntent().getStringExtra("feedimage");
		if (imageUrl != null) {

			// Larger images shrink to fit inside 1000 by 1000 pixels, and smaller ones are left as
			// they are. The memory cache and network cache are both skipped.
			Picasso.with(this).load(imageUrl).error(R.drawable.defaultrect).placeholder(R.drawable.defaultrect).skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE).resize(1000, 1000).onlyScaleDown().into(imageView);

		} else {
			// A missing URL shows the default placeholder image instead.
			imageView.setImageResource(R.drawable.defaultrect);
		}

	}

}
