/*
 * Tests the Leader Board entry (menu id "1") and the list of last weeks' champions it opens.
 * wholeWeeks() moves the fixture visits onto week boundaries before signing in, so the weekly
 * winners are the same on any weekday. Image requests to the stub server show which picture was
 * loaded.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class LeaderBoardTest extends AppTest {

    /** Moves every visit to today or to whole weeks back, so the weeks hold the same pictures on any weekday. */
    private void wholeWeeks() {
        for (JsonElement e : server.data().getAsJsonArray("visits")) {
            JsonObject visit = e.getAsJsonObject();
            // Integer division rounds toward zero: -9 becomes -7, -3 becomes 0 and 10 becomes 7,
            // so every visit lands on today or on a whole number of weeks away.
            visit.addProperty("day", visit.get("day").getAsInt() / 7 * 7);
        }
        // the champion of two weeks ago under a name no other screen asks for
        row("store_images", "store_image_id", "409").addProperty("image", "week2.png");
    }

    @Test
    public void leaderBoardShowsTheWeeksWinnersAndItsChampionOpensLastWeeksChampions() throws Exception {
        wholeWeeks();
        MenuActivity menu = signIn();
        openEntry(menu, "1");
        View board = shown(menu);
        // The best headquarter's name appearing shows that the board's data has arrived, so the
        // other fields can be read.
        await(() -> text(board, R.id.bestHeadquaterNameText).length() > 0);
        // this week: City Bazaar's picture has the most likes; Green Mart and Delhi the most pictures and likes
        assertEquals("City Bazaar", text(board, R.id.displayOfDayShopAddressTextView));
        // with(MONDAY) stays inside the ISO week, so on a Sunday it moves back six days; the shown
        // range runs from that Monday to the Sunday after it.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        assertEquals(day(monday) + " - " + day(monday.plusDays(6)), text(board, R.id.displayOfTheDayDateTextView));
        assertEquals("Green Mart", text(board, R.id.outletNameText));
        assertEquals("Delhi", text(board, R.id.bestHeadquaterNameText));
        assertEquals("Green Mart", text(board, R.id.lastWeekChampionNameText));
        // the outlet's picture (no other screen shows a store2.png picture)
        await(() -> server.requests().contains("/img/store2.png"));

        board.findViewById(R.id.lastWeekChampImageView).performClick();
        LastWeekChampionActivity champions = next(menu, LastWeekChampionActivity.class);
        RecyclerView list = champions.findViewById(R.id.LastWeekChampiontRecyclerView);
        // A fixed size for measure and layout makes both champion rows into child views, so
        // getChildCount counts them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // one row per week back that has pictures: a week ago Green Mart, two weeks ago Sea View Stores
        assertEquals(2, list.getChildCount());
        assertEquals("Week1", text(list.getChildAt(0), R.id.weekText));
        assertEquals("Green Mart", text(list.getChildAt(0), R.id.weekWinnerName));
        assertEquals("Week2", text(list.getChildAt(1), R.id.weekText));
        assertEquals("Sea View Stores", text(list.getChildAt(1), R.id.weekWinnerName));
        await(() -> server.requests().contains("/img/week2.png"));
    }

    @Test
    public void withNoPicturesThisWeekTheOutletTapOpensNothing() throws Exception {
        for (JsonElement e : server.data().getAsJsonArray("visits")) {
            // Day -35 is five whole weeks back, which leaves the current week with no pictures at
            // all.
            e.getAsJsonObject().addProperty("day", -35);
        }
        MenuActivity menu = signIn();
        openEntry(menu, "1");
        View outlet = shown(menu).findViewById(R.id.TodayThoughtImageView);
        // Waiting until a click listener is set means the tap reaches the app's handler; no
        // activity being started then shows that the handler ignores the tap.
        await(outlet::hasOnClickListeners);
        outlet.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
