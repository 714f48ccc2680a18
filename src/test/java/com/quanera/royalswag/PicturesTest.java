/*
 * Checks two screens, pictures and shared reach. Both show a picture of the day and a list of
 * regions built from the server's data. The tests also check what tapping a region opens. Before
 * signing in, each test renames one store image file so that a request for that name can only come
 * from the screen under test. count() tallies how many times a path was requested, which tells the
 * region list's load apart from the enlarged view's load.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.junit.Test;

import java.time.LocalDate;

public class PicturesTest extends AppTest {

    private long count(String path) {
        // Counts exact matches in the server's request log, so a path carrying a query string
        // would not be counted.
        return server.requests().stream().filter(path::equals).count();
    }

    @Test
    public void picturesShowThePictureOfTheDayAndARegionOpensItsPictures() throws Exception {
        // Hill Traders' picture (West) under a name no other screen asks for
        row("store_images", "store_image_id", "406").addProperty("image", "hill.png");
        MenuActivity menu = signIn();
        openEntry(menu, "3");
        View pictures = shown(menu);
        RecyclerView regions = pictures.findViewById(R.id.pictureOfTheDayRecyclerview);
        await(() -> regions.getAdapter() != null);
        // the most liked recent picture: City Bazaar's, yesterday, 2 likes
        assertEquals("4 MG Road, Gurgaon", text(pictures, R.id.textviewAddress));
        // The expected date is yesterday rendered through onScreen, so the assertion holds
        // whatever day the test runs.
        assertEquals(onScreen(LocalDate.now().minusDays(1)), text(pictures, R.id.textviewDate));
        assertEquals("2", text(pictures, R.id.textviewCount));
        // Three regions are listed, and the second row, index 1, is West.
        assertEquals(3, regions.getAdapter().getItemCount());
        assertEquals("West", text(item(regions, 1), R.id.pictureRegion));

        item(regions, 1).performClick();
        // Tapping a region row starts a separate activity rather than swapping a fragment, so
        // next() is used to pick it up.
        PictureRegionActivity west = next(menu, PictureRegionActivity.class);
        assertEquals("West", text(west.getWindow().getDecorView(), R.id.centerTitle));
        RecyclerView list = west.findViewById(R.id.pictureRegionRecyclerView);
        // the region's pictures, newest first: Sea View Stores (yesterday), Hill Traders, Sea View Stores
        assertEquals(3, list.getAdapter().getItemCount());
        View first = item(list, 0);
        assertEquals("Ravi Kumar", text(first, R.id.regionUserName));
        assertEquals("Sea View Stores", text(first, R.id.regionStoreName));
        assertEquals(onScreen(LocalDate.now().minusDays(1)), text(first, R.id.regionDate));
        assertEquals("1", text(first, R.id.regionLikeCount));
        assertEquals("Hill Traders", text(item(list, 1), R.id.regionStoreName));
        // This file name is requested nowhere else, so the request shows the region list loads its
        // own images.
        await(() -> server.requests().contains("/img/hill.png"));
    }

    @Test
    public void sharedReachShowsRecentPicturesByRegionAndARegionEnlargesItsPicture() throws Exception {
        // Switches the menu row with mm_id 4 to on before sign-in, so that the entry opened below
        // is present in the menu.
        row("menu", "mm_id", "4").addProperty("mm_status", "on");
        // West's newest picture under a name no other screen asks for
        row("store_images", "store_image_id", "404").addProperty("image", "west.png");
        MenuActivity menu = signIn();
        openEntry(menu, "4");
        View reach = shown(menu);
        RecyclerView regions = reach.findViewById(R.id.pictureOfTheDayRecyclerview);
        await(() -> regions.getAdapter() != null);
        // pictures of today and yesterday only: the most liked is City Bazaar's, yesterday
        assertEquals("4 MG Road, Gurgaon", text(reach, R.id.textviewAddress));
        assertEquals(onScreen(LocalDate.now().minusDays(1)), text(reach, R.id.textviewDate));
        assertEquals(3, regions.getAdapter().getItemCount());
        assertEquals("West", text(item(regions, 1), R.id.pictureRegion));
        // The first fetch of this file comes from the region list. The enlarged screen must fetch
        // it a second time, which takes the count to 2.
        await(() -> count("/img/west.png") == 1);

        item(regions, 1).performClick();
        EnlargeViewGallery enlarged = next(menu, EnlargeViewGallery.class);
        assertEquals("West", text(enlarged.getWindow().getDecorView(), R.id.centerTitle));
        await(() -> count("/img/west.png") == 2);
    }
}
