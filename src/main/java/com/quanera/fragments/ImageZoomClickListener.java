package com.quanera.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanera.pojo.BestHeadquarter;
import com.quanera.royalswag.ImageZoomActivity;

class ImageZoomClickListener implements View.OnClickListener {

    final LeaderBoardFragment leaderBoardFragment;

    ImageZoomClickListener(LeaderBoardFragment leaderBoardFragment) {

        this.leaderBoardFragment = leaderBoardFragment;
    }

    @Override
    public void onClick(View view) {
        int position = 0;
        // Reads the first outlet of the week at click time; with none, the tap does nothing. The
        // extra keys match NominationFragment.onImageClick; keep them in step.
        if (leaderBoardFragment.outletOfTheWeek == null || leaderBoardFragment.outletOfTheWeek.isEmpty()) {
            return;
        }
        BestHeadquarter ofTheWeek = leaderBoardFragment.outletOfTheWeek.get(position);
        Intent intent = new Intent(leaderBoardFragment.context, ImageZoomActivity.class);
        intent.putExtra("feedimage", ofTheWeek.getStoreImageUrl());
        Bundle bundle = new Bundle();
        bundle.putString("Feednomi", ofTheWeek.getStoreName());
        intent.putExtras(bundle);
        leaderBoardFragment.startActivity(intent);
    }

}
