package com.quanera.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quanera.util.SharedPrefs;

/**
 * Pull to refresh reloads the whole list. The spinner stops when the reply, or a parse or server
 * error, arrives.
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
