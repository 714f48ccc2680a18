/*
 * Supplies the three tab pages of the buzz screen from one Buzz reply. getCount takes its size
 * from the titles list built in the constructor. The pager calls getItem for each page it needs to
 * create, and getItem wraps one of the Buzz lists in a Bundle for a new BuzzDataFragment.
 * getPageTitle gives each tab its text.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanera.pojo.Buzz;
import com.quanera.royalswag.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Three pages in fixed order: updates, notifications, my alerts. The titles list and the index
 * checks in getItem(int) must stay in step.
 */
class BuzzPagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    List<String> titles = new ArrayList<>();
    Buzz buzz;
    int position;
    final NotificationFragment notificationFragment;

    public BuzzPagerAdapter(NotificationFragment notificationFragment, FragmentManager fm, Context context, Buzz buzz) {
        super(fm);
        this.notificationFragment = notificationFragment;
        this.context = context;
        this.buzz = buzz;

        // getString needs the fragment to be attached, so the adapter can only be built while it
        // is.
        titles.add(notificationFragment.getString(R.string.updates));
        titles.add(notificationFragment.getString(R.string.notifications));
        titles.add(notificationFragment.getString(R.string.my_alerts));

    }

    @Override
    public Fragment getItem(int i) {

        Bundle bundle = new Bundle();

        // Page 1, for example, gets BUZZ_DATA set to BUZZ_DATA_NOTIFICATIONS and the notifications
        // list stored under that same key, so the page reads BUZZ_DATA first to find its list. Any
        // other index would yield an empty bundle.
        if (i == 0) {
            bundle.putSerializable("BUZZ_DATA_UPDATES", (Serializable) buzz.getUpdates());
            bundle.putString("BUZZ_DATA", "BUZZ_DATA_UPDATES");
        }
        if (i == 1) {
            bundle.putSerializable("BUZZ_DATA_NOTIFICATIONS", (Serializable) buzz.getNotifications());
            bundle.putString("BUZZ_DATA", "BUZZ_DATA_NOTIFICATIONS");
        }
        if (i == 2) {
            bundle.putSerializable("BUZZ_DATA_MY_ALERTS", (Serializable) buzz.getMyalerts());
            bundle.putString("BUZZ_DATA", "BUZZ_DATA_MY_ALERTS");
        }

        BuzzDataFragment buzzDataFragment = new BuzzDataFragment();
        buzzDataFragment.setArguments(bundle);
        return buzzDataFragment;
    }

    @Override
    public int getCount() {

        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        this.position = position;
        return titles.get(position);
    }

}
