/*
 * Tests the Buzz entry (menu id "5"), which shows three tabs of updates, notifications and the
 * user's alerts. Each test signs in, opens the entry and reads each tab's list through tab().
 * tab() selects a tab and then asks page() for the child fragment whose "BUZZ_DATA" argument
 * matches the tab's key. Both helpers read the fragment currently in R.id.container, so they only
 * work while the Buzz entry is the screen shown there. The expected texts and counts come from the
 * stub server's data for the signed-in user.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanera.fragments.NominationFragment;

import org.junit.Test;

public class BuzzTest extends AppTest {

    /** Opens the buzz entry, taps the tab and returns the list of that tab's page. */
    private static RecyclerView tab(MenuActivity menu, int index, String key) throws Exception {
        // The entry fragment is looked up afresh on every call, so after back navigation tab()
        // finds the fragment now in the container, not one that has gone away.
        Fragment buzz = menu.getSupportFragmentManager().findFragmentById(R.id.container);
        TabLayout tabs = (TabLayout) buzz.getView().findViewById(R.id.tabsDirectory);
        // Waiting for all three tabs means getTabAt(index) is never asked for a tab that does not
        // exist yet, where it would return null.
        await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(index).select();
        // The pager creates pages only as they are needed, so the lookup is retried until the
        // selected tab's page exists and has a view.
        await(() -> page(buzz, key) != null);
        return (RecyclerView) page(buzz, key).findViewById(R.id.list);
    }

    private static View page(Fragment buzz, String key) {
        for (Fragment page : buzz.getChildFragmentManager().getFragments()) {
            // A page without a view has been created but not attached, or has been torn down;
            // skipping it means callers never search a null root.
            if (key.equals(page.getArguments().getString("BUZZ_DATA")) && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    @Test
    public void threeTabsShowUpdatesNotificationsAndTheUsersAlerts() throws Exception {
        MenuActivity menu = signIn();
        openEntry(menu, "5");
        RecyclerView updates = tab(menu, 0, "BUZZ_DATA_UPDATES");
        TabLayout tabs = (TabLayout) shown(menu).findViewById(R.id.tabsDirectory);
        assertEquals("Updates", tabs.getTabAt(0).getText());
        assertEquals("Notifications", tabs.getTabAt(1).getText());
        assertEquals("My Alerts", tabs.getTabAt(2).getText());
        assertEquals("Latest", text(item(updates, 0), R.id.header));
        assertEquals("Monthly review meeting on Friday at 4 pm", text(item(updates, 0), R.id.description));
        assertEquals("Last Week", text(item(updates, 1), R.id.header));

        RecyclerView notifications = tab(menu, 1, "BUZZ_DATA_NOTIFICATIONS");
        assertEquals(2, notifications.getAdapter().getItemCount());
        assertEquals("Your visit to Green Mart is recorded", text(item(notifications, 0), R.id.description));

        RecyclerView alerts = tab(menu, 2, "BUZZ_DATA_MY_ALERTS");
        assertEquals(1, alerts.getAdapter().getItemCount());
        assertEquals("Upload the pictures of City Bazaar today", text(item(alerts, 0), R.id.description));
    }

    @Test
    public void tappingANotificationOpensTheNominations() throws Exception {
        MenuActivity menu = signIn();
        openEntry(menu, "5");
        int updates = tab(menu, 0, "BUZZ_DATA_UPDATES").getAdapter().getItemCount();
        RecyclerView notifications = tab(menu, 1, "BUZZ_DATA_NOTIFICATIONS");
        // A view holder exists only after the list has laid out that row, so clicking before this
        // wait would dereference null.
        await(() -> notifications.findViewHolderForAdapterPosition(0) != null);
        notifications.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A request to the nomination image endpoint shows that the tap navigated and the
        // Nomination screen began loading.
        await(() -> server.requests().contains("/V2/nomination_imagedisplay.php"));
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NominationFragment);
        assertEquals("Nomination", ((TextView) menu.findViewById(R.id.centerTitle)).getText().toString());

        // back on the buzz, each update is listed once
        menu.onBackPressed();
        // The count taken before leaving must still hold, which shows that returning to the Buzz
        // screen does not append the updates to the list a second time.
        assertEquals(updates, tab(menu, 0, "BUZZ_DATA_UPDATES").getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutAlertsIsToldSo() throws Exception {
        MenuActivity menu = signIn("meena@example.com", "meena1234");
        await(() -> menu.menus != null);
        openEntry(menu, "5");
        RecyclerView alerts = tab(menu, 2, "BUZZ_DATA_MY_ALERTS");
        // The empty-state message sits beside the list in the page layout, so it is looked up from
        // the list's parent and not from the activity, where another tab's page could match first.
        TextView message = (TextView) ((View) alerts.getParent()).findViewById(R.id.txtMessage);
        assertEquals(0, alerts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("No alerts available", message.getText().toString());
    }
}
