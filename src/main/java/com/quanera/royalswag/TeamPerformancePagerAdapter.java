/*
 * Pager adapter that serves fragments and tab titles from two parallel lists filled through
 * addFragment.
 */
package com.quanera.royalswag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class TeamPerformancePagerAdapter extends FragmentPagerAdapter
{
    /**
     * fragments and titles share indexes, and addFragment is their only writer, so entry i of each
     * belongs to page i.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    final TeamPerformanceDetailsActivity activity;

    public TeamPerformancePagerAdapter(TeamPerformanceDetailsActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        // The page count comes from fragments alone; fragments added after the pager shows this
        // adapter need notifyDataSetChanged before they appear.
        return fragments.size();
    }

    public void addFragment(Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
