package com.quanera.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quanera.util.SharedPrefs;

/**
 * Pull to refresh reloads the whole list. The spinner stops only when a successful response
 * arrives.
 */
class NominationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NominationFragment nominationFragment;

    NominationRefreshListener(NominationFragment nominationFragment) {

        this.nominationFragment = nominationFragment;
    }

    @Override
    public void onRefresh() {
            nominationFragment.fetchNominations(SharedPrefs.getValue(nominationFragment.context, "userid"));
    }
}
