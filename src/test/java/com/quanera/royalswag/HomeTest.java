/*
 * Tests the home screen and the server's refusal once an account is gone. Fixture rows are changed
 * through row() and server.data() before signing in, so the app reads the changed data. Image
 * loads are checked by the paths requested from the stub server.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class HomeTest extends AppTest {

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
        // containsAll passes whatever order the four images are requested in, so the wait ends
        // only once all of them have loaded.
        await(() -> server.requests().containsAll(java.util.Arrays.asList(
                "/img/store3.png", "/img/store1.png", "/img/champion.png", "/img/banner.png")));
        assertEquals("City Bazaar", text(home, R.id.displayOfDayShopAddressTextView));
        // onScreen formats today's date the way the screen does, so this check holds on any day.
        assertEquals(onScreen(LocalDate.now()), text(home, R.id.displayOfTheDayDateTextView));
        assertEquals("2", text(home, R.id.displayOfTheDayLikeCountTextView));
    }

    @Test
    public void everyScreenShowsTheServersRefusalOnceTheAccountIsGone() throws Exception {
        // Entry 4 is switched on here so that the shared reach screen is among the screens
        // checked.
        row("menu", "mm_id", "4").addProperty("mm_status", "on");
        MenuActivity menu = signIn();
        // The user is removed after signing in, so the app keeps its session but the server
        // refuses every later request.
        server.data().getAsJsonArray("users").remove(row("users", "userid", "101"));
        // Home, Leader Board, Pictures, Shared Reach Coverage, Directory
        for (String entry : new String[]{"10", "1", "3", "4", "8"}) {
            // Counting toasts before each entry and waiting for the count to grow makes sure the
            // toast checked is the new one and not left over from the previous entry.
            int toasts = ShadowToast.shownToastCount();
            openEntry(menu, entry);
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(entry, "Unknown user", lastToast());
        }
    }
}
