/*
 * Opens the details screen for a tapped team-performance row, passing that member's fields taken
 * from the fragment's shared data list.
 */
package com.quanera.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quanera.royalswag.TeamPerformanceDetailsActivity;

class TeamPerformanceClickListener implements AdapterView.OnItemClickListener {
    final TeamPerformanceFragment fragment;

    TeamPerformanceClickListener(TeamPerformanceFragment teamPerformanceFragment) {
        fragment = teamPerformanceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, TeamPerformanceDetailsActivity.class);
        Bundle bundle = new Bundle();
        // position indexes fragment.dataList, the same list the fragment's adapter displays, so
        // tapping row 2 sends the third member's username, id, email, image and region under these
        // keys.
        bundle.putString("username", fragment.dataList.get(position).getUsername());
        bundle.putString("memberId", fragment.dataList.get(position).getUserid());
        bundle.putString("email", fragment.dataList.get(position).getEmail());
        bundle.putString("image", fragment.dataList.get(position).getImage());
        bundle.putString("region", fragment.dataList.get(position).getRegion());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
