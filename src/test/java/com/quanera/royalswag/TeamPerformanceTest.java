/*
 * Follows the team list into one member's details screen, which has two tabs of pictures, one for
 * yesterday and one for the day before, each with a grid and totals. openMember() signs in, opens
 * the list and taps the first of its two rows. tab() selects a tab and returns the picture grid
 * from that tab's fragment. The second test adds an earlier comment to the server data, posts a
 * new one from the comment screen, and hands the comment screen's result back to the details
 * screen to check that the count grows.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;

public class TeamPerformanceTest extends AppTest {

    /** Opens the team list and taps the first member, Meena. */
    private TeamPerformanceDetailsActivity openMember() throws Exception {
        MenuActivity menu = signIn();
        openEntry(menu, "9");
        ListView members = (ListView) shown(menu).findViewById(R.id.listViewTeamPerformance);
        // Waits for exactly two rows, whose names below fix the order the list shows them in.
        await(() -> members.getChildCount() == 2);
        assertEquals("Meena Iyer", text(members.getChildAt(0), R.id.txtNameTeamPerformanace));
        assertEquals("Suresh Nair", text(members.getChildAt(1), R.id.txtNameTeamPerformanace));
        // Clicks row 0 through the ListView so its item click listener runs, as a real tap would.
        members.performItemClick(members.getChildAt(0), 0, 0);
        return next(menu, TeamPerformanceDetailsActivity.class);
    }

    /** Taps the tab and returns its pictures grid. */
    private static RecyclerView tab(TeamPerformanceDetailsActivity details, int index) throws Exception {
        TabLayout tabs = (TabLayout) details.findViewById(R.id.tabs);
        // Both tabs must exist before one can be selected.
        await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(index).select();
        // The fragment is looked up by the tab's index, so the fragment list must follow the tab
        // order.
        Fragment page = details.getSupportFragmentManager().getFragments().get(index);
        // A page's view may not exist straight after selection, so the wait comes before
        // findViewById.
        await(() -> page.getView() != null);
        return (RecyclerView) page.getView().findViewById(R.id.yesterdayRecyclerView);
    }

    @Test
    public void membersThenAMembersPicturesOfYesterdayAndTheDayBefore() throws Exception {
        TeamPerformanceDetailsActivity details = openMember();
        assertEquals("Meena Iyer", text(details.getWindow().getDecorView(), R.id.userName));
        TabLayout tabs = (TabLayout) details.findViewById(R.id.tabs);

        RecyclerView yesterday = tab(details, 0);
        assertEquals("Yesterday", tabs.getTabAt(0).getText());
        assertEquals(1, yesterday.getAdapter().getItemCount());
        assertEquals("1", text(item(yesterday, 0), R.id.commentCountTextView));
        // The totals sit in the grid's parent view, alongside the grid.
        View page = (View) yesterday.getParent();
        assertEquals("North", text(page, R.id.locationTextView));
        assertEquals("3", text(page, R.id.targetTextview));
        assertEquals("1", text(page, R.id.coverageTextView));

        RecyclerView dayBefore = tab(details, 1);
        assertEquals("Day Before Yesterday", tabs.getTabAt(1).getText());
        assertEquals(1, dayBefore.getAdapter().getItemCount());
        assertEquals("0", text(item(dayBefore, 0), R.id.commentCountTextView));
        // Each tab's picture is fetched from the server, so both files must have been requested.
        await(() -> server.requests().contains("/img/store3.png") && server.requests().contains("/img/store2.png"));
    }

    @Test
    public void commentOnAPictureIsShownAndItsCountGrows() throws Exception {
        JsonObject earlier = new JsonObject();
        // A comment dated day -1 on store image 407, the picture in the day-before tab, raises
        // that tab's count from 0 in the first test to 1 here.
        earlier.addProperty("comment_id", "799");
        earlier.addProperty("store_image_id", "407");
        earlier.addProperty("userid", "102");
        earlier.addProperty("comment", "Good use of the end cap.");
        earlier.addProperty("day", -1);
        earlier.addProperty("time", "10:00:00");
        server.data().getAsJsonArray("comments").add(earlier);
        TeamPerformanceDetailsActivity details = openMember();
        RecyclerView dayBefore = tab(details, 1);
        assertEquals("1", text(item(dayBefore, 0), R.id.commentCountTextView));
        item(dayBefore, 0).findViewById(R.id.commentRelativeBtn).performClick();
        CommentActivity comments = next(details, CommentActivity.class);
        // The comment screen loads its list from the server when it opens.
        assertTrue(server.requests().contains("/V2/store_image_comment_display.php"));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.commentRecyclerView);
        assertEquals("Good use of the end cap.", text(item(list, 0), R.id.commentText));

        type(comments, R.id.commentEditText, "Bright and tidy");
        click(comments, R.id.commentSendBtn);
        // The new comment is appended after the earlier one, making two items.
        await(() -> list.getAdapter().getItemCount() == 2);
        View posted = item(list, 1);
        assertEquals("Asha Rao", text(posted, R.id.commentUserName));
        assertEquals("Bright and tidy", text(posted, R.id.commentText));

        // Back finishes the comment screen. Its result code and intent are then delivered to the
        // details screen by hand, because nothing passes them between the activities in this test.
        comments.onBackPressed();
        assertTrue(comments.isFinishing());
        shadowOf(details).receiveResult(comments.getIntent(), shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        assertEquals("2", text(item(dayBefore, 0), R.id.commentCountTextView));
    }
}
