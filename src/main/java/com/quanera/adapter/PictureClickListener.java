/*
 * Lets a screen react to taps in PicturesAdapter, which passes the tapped view and the holder's
 * stored position.
 */
package com.quanera.adapter;

import android.view.View;

/**
 * Callback for a tap on a picture cell. The position is the one the cell had when it was last
 * bound.
 */
public interface PictureClickListener {

    public void onItemClick(View view, int position);
}
