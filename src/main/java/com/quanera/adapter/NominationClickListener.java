/*
 * Callbacks that a NominationAdapter owner implements to handle taps on a row's heart, comment
 * button, picture and like count.
 */
package com.quanera.adapter;

import android.view.View;

public interface NominationClickListener {

    public void onLikeClick(View view, int position);

    public void onCommentClick(View view, int position);

    public void onImageClick(View view, String nominateImageId, String nominateImageUrl);

    public void onLikeCountClick(View view, String imageId);
}
