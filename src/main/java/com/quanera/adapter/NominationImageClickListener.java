/*
 * Passes a picture tap to onImageClick with the image id and URL of the nomination captured at
 * bind time, not of whatever entry the list holds when the tap happens.
 */
package com.quanera.adapter;

import android.view.View;

import com.quanera.pojo.NominationData;

class NominationImageClickListener implements View.OnClickListener {
    final NominationAdapter adapter;
    final NominationData nomination;

    NominationImageClickListener(NominationAdapter adapter, NominationData nomination) {
        this.adapter = adapter;
        this.nomination = nomination;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onImageClick(view, nomination.getNominateImageId(), nomination.getNominateImageUrl());
    }
}
