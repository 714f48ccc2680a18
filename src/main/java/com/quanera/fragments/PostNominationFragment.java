/*
 * Inflates fragment_post_nomination and does nothing else. The fragment holds no state and reads
 * no arguments.
 */
package com.quanera.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.royalswag.R;

/**
 * Shown after a nomination was accepted: a confirmation text only.
 */
public class PostNominationFragment extends Fragment {

    /**
     * Kept public and empty so the fragment manager can recreate the fragment by reflection.
     */
    public PostNominationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_nomination, container, false);
    }
}
