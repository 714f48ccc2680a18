/*
 * Feeds DirectoryFragment's ViewPager with one DirectoryListFragment per directory, titled with
 * that directory's hq value. FragmentStatePagerAdapter may destroy and re-create page fragments,
 * and each page carries its headquarter list in its arguments bundle, which the framework keeps
 * for that case.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanera.pojo.DirectoryData;

import java.io.Serializable;
import java.util.List;

class DirectoryPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    List<DirectoryData> directories;
    int position;
    final DirectoryFragment owner;

    public DirectoryPagerAdapter(final DirectoryFragment owner, final FragmentManager fm, Context context, List<DirectoryData> directories) {
        super(fm);
        this.owner = owner;
        this.context = context;
        this.directories = directories;
    }

    // Page showing the headquarters of the directory at the given position.
    @Override
    public Fragment getItem(int pos) {
        Bundle bundle = new Bundle();
        // The cast makes the headquarter list go into the bundle as a Serializable; a list that is
        // not serializable throws ClassCastException here.
        bundle.putSerializable("headquarter_list", (Serializable) directories.get(pos).getHeadquarter());
        DirectoryListFragment fragment = new DirectoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Number of pages.
    @Override
    public int getCount() {
        // The list is held by reference, so the page count matches whatever list DirectoryFragment
        // passed in.
        return directories.size();
    }

    // Tab title of the page at the given position.
    @Override
    public CharSequence getPageTitle(int pos) {
        // Titles are read per position, so the tab for position 2 shows the hq value of the third
        // directory.
        position = pos;
        return directories.get(pos).getHq();
    }
}
