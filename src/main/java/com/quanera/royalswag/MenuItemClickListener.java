/*
 * Handles taps on the navigation menu list. Each tap is logged, toggles the start drawer and is
 * sent as an analytics event; then the entry's status and numeric id decide what opens. Enabled
 * entries replace the fragment in the activity's container, launch the task activity, or restore
 * the home header, while disabled ones only show a message. All state it touches, from the menu
 * list and header views to the fragment manager and tracker, lives on the MenuActivity it holds.
 */
package com.quanera.royalswag;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.quanera.fragments.DirectoryFragment;
import com.quanera.fragments.HomeFragment;
import com.quanera.fragments.LeaderBoardFragment;
import com.quanera.fragments.NominationFragment;
import com.quanera.fragments.NotificationFragment;
import com.quanera.fragments.ParticipateFragment;
import com.quanera.fragments.PicturesFragment;
import com.quanera.fragments.SharedReachedCoverageFragment;
import com.quanera.fragments.TeamPerformanceFragment;
import com.quanera.fragments.UpdateFragment;
import com.quanera.util.AppUtils;
import com.quanera.util.SharedPrefs;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final MenuActivity activity;

    MenuItemClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes activity.menus directly, so that list must match the adapter's row
        // order.
        Log.d("MenuActivity", activity.menus.get(position).getMmId() + " " + activity.menus.get(position).getMmName());
        // Toggle the drawer
        if (activity.drawerLayout.isDrawerOpen(Gravity.START))
            activity.drawerLayout.closeDrawer(Gravity.START);
        else
            activity.drawerLayout.openDrawer(Gravity.START);
        // Every tap is reported, whether the entry is enabled or not; an entry named X gives
        // action "X clicked" and label "X".
        activity.tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
            .setCategory("Whisky")
            .setAction(activity.menus.get(position).getMmName() + " clicked")
            .setLabel(activity.menus.get(position).getMmName())
            .build());
        // Only enabled menu entries open their screen
        if (activity.menus.get(position).getMmStatus().equalsIgnoreCase("on"))
        {
            // Enabled entries other than id 2 switch the header to title mode and clear the static
            // exitPrompt flag; id 2 opens another activity and leaves the header alone.
            if (!activity.menus.get(position).getMmId().equals(String.valueOf(2)))
            {
                activity.centerLogo.setVisibility(View.GONE);
                activity.centerTitle.setVisibility(View.VISIBLE);
                activity.centerTitle.setText(activity.menus.get(position).getMmName());
                activity.rightLogo.setVisibility(View.VISIBLE);
                MenuActivity.exitPrompt = false;
            }
            // The id string is parsed as an integer; ids 1, 3 to 9 and 11 each replace
            // R.id.container with a fragment built from the entry name and keep that fragment in
            // currentFragment.
            switch (Integer.parseInt(activity.menus.get(position).getMmId()))
            {
                case 1:
                    activity.currentFragment = LeaderBoardFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 2:

                    // Id 2 starts TodaysTaskActivity with the entry name as its TITLE extra
                    // instead of swapping a fragment.
                    Intent intent = new Intent(activity.context, TodaysTaskActivity.class);
                    intent.putExtra("TITLE", activity.menus.get(position).getMmName());
                    // FIRST_IMAGE and SECOND_IMAGE are reset to empty before the launch, clearing
                    // any values stored earlier.
                    SharedPrefs.putValue(activity.context, "FIRST_IMAGE", "");
                    SharedPrefs.putValue(activity.context, "SECOND_IMAGE", "");
                    activity.startActivity(intent);
                    break;

                case 3:

                    activity.currentFragment = PicturesFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 4:

                    activity.currentFragment = SharedReachedCoverageFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 5:

                    activity.currentFragment = NotificationFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 6:

                    activity.currentFragment = ParticipateFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 7:

                    activity.currentFragment = UpdateFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 8:

                    activity.currentFragment = DirectoryFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 9:
                    activity.currentFragment = TeamPerformanceFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 10:

                    // Id 10 reverses the title-mode header set above by showing the centre logo
                    // and hiding the title and right logo; INVISIBLE keeps their layout space.
                    activity.centerLogo.setVisibility(View.VISIBLE);
                    activity.centerTitle.setVisibility(View.INVISIBLE);
                    activity.centerTitle.setText("Home");
                    activity.rightLogo.setVisibility(View.INVISIBLE);
                    activity.currentFragment = HomeFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();

                    break;

                case 11:
                    activity.currentFragment = NominationFragment.newInstance(activity.menus.get(position).getMmName());
                    activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                // Any other id changes no screen, though the header has already switched to title
                // mode.
                default:
                    break;

            }
        }
        else
        {
            // A status other than "on" (in any case) shows the unavailable message and changes
            // nothing else.
            AppUtils.showMessage(activity.context, activity.getString(R.string.thisfeature_not_available));
        }
    }
}
