/*
 * Opens LastWeekChampionActivity when the last-week champion image is tapped, passing the
 * fragment's lastWeekChamp list as it stands at tap time.
 */
package com.quanera.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanera.royalswag.LastWeekChampionActivity;

import java.io.Serializable;

class LastWeekChampionClickListener implements View.OnClickListener {

    final LeaderBoardFragment leaderBoardFragment;

    LastWeekChampionClickListener(LeaderBoardFragment leaderBoardFragment) {

        this.leaderBoardFragment = leaderBoardFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(leaderBoardFragment.context, LastWeekChampionActivity.class);
        Bundle bundle = new Bundle();
        // The whole list goes under the key BestHeadquarter; before any leaderboard reply it is
        // the empty list the fragment starts with.
        bundle.putSerializable("BestHeadquarter", (Serializable) leaderBoardFragment.lastWeekChamp);
        intent.putExtras(bundle);
        leaderBoardFragment.startActivity(intent);
    }
}
