package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class HomeTest extends AppTest {

    /** A row of a data table, by its id. */
    private JsonObject row(String table, String key, String id) {
        for (JsonElement e : server.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + id);
    }

    /** The date as the screens show it, e.g. "15th Dec 2026". */
    private static String onScreen(LocalDate date) {
        int d = date.getDayOfMonth();
        String suffix = d / 10 == 1 ? "th" : d % 10 == 1 ? "st" : d % 10 == 2 ? "nd" : d % 10 == 3 ? "rd" : "th";
        return d + suffix + date.format(DateTimeFormatter.ofPattern(" MMM yyyy", Locale.ENGLISH));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsThePictureOfTheDayAndLoadsTheChampionThoughtAndSharedReachImages() throws Exception {
        // One picture per role whatever the weekday: 403 (City Bazaar, 2 likes) taken today is the picture
        // of the day, 404 (store1.png) yesterday's best, 408 a week ago and most liked last week's champion.
        row("visits", "src_id", "305").addProperty("day", 0);
        row("visits", "src_id", "310").addProperty("day", -7);
        row("store_images", "store_image_id", "408").addProperty("image", "champion.png");
        JsonObject like = new JsonObject();
        like.addProperty("nominate_image_id", "504");
        like.addProperty("userid", "102");
        server.data().getAsJsonArray("likes").add(like);

        View home = shown(signIn());
        await(() -> server.requests().containsAll(java.util.Arrays.asList(
                "/img/store3.png", "/img/store1.png", "/img/champion.png", "/img/banner.png")));
        assertEquals("City Bazaar", text(home, R.id.displayOfDayShopAddressTextView));
        assertEquals(onScreen(LocalDate.now()), text(home, R.id.displayOfTheDayDateTextView));
        assertEquals("2", text(home, R.id.displayOfTheDayLikeCountTextView));
    }

    @Test
    public void everyScreenShowsTheServersRefusalOnceTheAccountIsGone() throws Exception {
        row("menu", "mm_id", "4").addProperty("mm_status", "on");
        MenuActivity menu = signIn();
        server.data().getAsJsonArray("users").remove(row("users", "userid", "101"));
        // Home, Leader Board, Pictures, Shared Reach Coverage, Directory
        for (String entry : new String[]{"10", "1", "3", "4", "8"}) {
            int toasts = ShadowToast.shownToastCount();
            openEntry(menu, entry);
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(entry, "Unknown user", lastToast());
        }
    }
}
