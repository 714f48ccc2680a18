package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ad;
import android.support.v4.app.aq;

import com.quanera.pojo.DirectoryData;

import java.io.Serializable;
import java.util.List;

/**
 * One page per directory entry. Each page is a DirectoryListFragment holding that entry's
 * headquarters.
 */
class DirectoryPagerAdapter extends aq {
    Context context;
    List<DirectoryData> directories;
    int position;
    final DirectoryFragment owner;

    public DirectoryPagerAdapter(final DirectoryFragment owner, final ad fm, Context context, List directories) {
        super(fm);
        this.owner = owner;
        this.context = context;
        // Keeps the caller's list itself, so changes to it change the pages.
        this.directories = directories;
    }

    // Page showing the headquarters of the directory at the given position.
    @Override
    public Fragment a(int pos) {
        Bundle bundle = new Bundle();
        // The key must match the one read in DirectoryListFragment, and the value must be
        // Serializable.
        bundle.putSerializable("headquarter_list", (Serializable) directories.get(pos).getHeadquarter());
        DirectoryListFragment fragment = new DirectoryListFragment();
        fragment.g(bundle);
        return fragment;
    }

    // Number of pages.
    @Override
    public int b() {
        return directories.size();
    }

    // Tab title of the page at the given position.
    @Override
    public CharSequence c(int pos) {
        // Records the position of the last title asked for.
        position = pos;
        return directories.get(pos).getHq();
    }
}
