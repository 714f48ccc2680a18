/*
 * Passes a like-count tap to onLikeCountClick with the image id of the nomination captured at bind
 * time; the adapter's clickListener must be set before the tap.
 */
package com.quanera.adapter;

import android.view.View;

import com.quanera.pojo.NominationData;

class NominationLikeCountClickListener implements View.OnClickListener {
    final NominationAdapter adapter;
    final NominationData nomination;

    NominationLikeCountClickListener(NominationAdapter adapter, NominationData nomination) {
        this.adapter = adapter;
        this.nomination = nomination;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onLikeCountClick(view, nomination.getNominateImageId());
    }
}
