/*
 * Drives the nomination screen from the signed-in menu. open() shows the user's store images in a
 * grid, and select() long-presses one of them. The nominate button then either uploads the
 * selection or is refused with a toast. Tests change the server's shared data before the grid is
 * opened, such as the nomination window's day, its end time and extra nominations, and then check
 * the toast, which fragment fills the container, and which paths the server recorded. The second
 * half of the first test depends on the nomination made in its first half.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.quanera.fragments.ParticipateFragment;
import com.quanera.fragments.PostNominationFragment;

import org.junit.Test;

public class ParticipateTest extends AppTest {

    /** Opens the participate entry and waits for the user's store images. */
    private static GridView open(MenuActivity menu) throws Exception {
        openEntry(menu, "6");
        GridView grid = (GridView) shown(menu).findViewById(R.id.gridViewParticipate);
        // Waits for exactly two grid children, so the tests assume this user has two store images.
        // Positions 0 and 1, used by select(), exist only once this wait ends.
        await(() -> grid.getChildCount() == 2);
        return grid;
    }

    /** Long-presses the image at this position, which selects it. */
    private static void select(GridView grid, int position) {
        // getChildAt counts the laid-out children, so the position is only valid while both items
        // are on screen, which open() waits for.
        grid.getChildAt(position).findViewById(R.id.imageParticipate).performLongClick();
    }

    /** Moves the nomination window to another day (-1 yesterday, 1 tomorrow). */
    private void windowDay(int day) {
        // Changes the shared server data in place, so it only affects requests made after this
        // call. It must therefore run before the nominate tap.
        server.data().getAsJsonObject("nomination_window").addProperty("day", day);
    }

    @Test
    public void nominatingTheSelectedImageShowsThePostNominationScreen() throws Exception {
        MenuActivity menu = signIn();
        GridView grid = open(menu);
        // Holds the selection until the second image's file has been requested from the server.
        await(() -> server.requests().contains("/img/store2.png"));
        select(grid, 1);
        // The foreground overlay of the pressed item turning visible is how the grid shows a
        // selection.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.imageParticipateForeground).getVisibility());
        click(menu, R.id.btnNominate);
        await(() -> menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PostNominationFragment);
        assertEquals("Your nomination has been submitted", lastToast());
        // The upload request reaching the server shows the nomination went through the network and
        // was not only accepted on the device.
        assertTrue(server.requests().contains("/V2/nomination_imageupdate.php"));

        // one a day: the grid now keeps the button hidden and refuses a selection
        grid = open(menu);
        // After one nomination, the reopened screen hides the button instead of offering it again.
        assertEquals(View.GONE, menu.findViewById(R.id.btnNominate).getVisibility());
        select(grid, 0);
        assertEquals("You already posted an image for nomination", lastToast());
    }

    @Test
    public void nominatingWithNothingSelectedIsRefused() throws Exception {
        MenuActivity menu = signIn();
        open(menu);
        // The button is visible here, so the refusal below comes from the tap itself and not from
        // a hidden button.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnNominate).getVisibility());
        click(menu, R.id.btnNominate);
        assertEquals("Please select an image first", lastToast());
        // No upload request was recorded, so the empty selection is refused on the device.
        assertFalse(server.requests().contains("/V2/nomination_imageupdate.php"));
    }

    @Test
    public void outsideTheWindowTheNominationIsRefused() throws Exception {
        MenuActivity menu = signIn();
        // Day 1 places the window tomorrow, so the toast says nominations start later. Further
        // down, day -1 places it yesterday, so the toast says nominations are closed.
        windowDay(1);
        select(open(menu), 0);
        click(menu, R.id.btnNominate);
        assertEquals(menu.getString(R.string.NominationStartAt8AM), lastToast());

        windowDay(-1);
        select(open(menu), 0);
        click(menu, R.id.btnNominate);
        assertEquals(menu.getString(R.string.NominationClosed), lastToast());
        // Neither refusal sends the upload, so both window checks happen before any request.
        assertFalse(server.requests().contains("/V2/nomination_imageupdate.php"));
    }

    @Test
    public void aWindowEndingInTheNoonHourIsOpenInTheMorning() throws Exception {
        // With the clock at hour 6 and an end time of 12:30:00, the window must still count as
        // open, so the upload request is expected to be sent.
        clockAt(6);
        server.data().getAsJsonObject("nomination_window").addProperty("end_time", "12:30:00");
        MenuActivity menu = signIn();
        select(open(menu), 0);
        click(menu, R.id.btnNominate);
        await(() -> server.requests().contains("/V2/nomination_imageupdate.php"));
    }

    @Test
    public void theServersRefusalIsShownAndTheScreenStays() throws Exception {
        MenuActivity menu = signIn();
        GridView grid = open(menu);
        // meanwhile the user nominated a picture on another device
        JsonObject other = new JsonObject();
        // The added row is for the same user and for day 0, and it is added after the grid has
        // loaded. Only the server knows of it, so the device lets the tap through and the server
        // refuses it.
        other.addProperty("nominate_image_id", "599");
        other.addProperty("store_image_id", "401");
        other.addProperty("userid", "101");
        other.addProperty("day", 0);
        other.addProperty("time", "08:00:00");
        server.data().getAsJsonArray("nominations").add(other);
        select(grid, 0);
        click(menu, R.id.btnNominate);
        await(() -> "You have already nominated a picture today".equals(lastToast()));
        // Checked right after the toast: a refusal leaves the participate fragment in the
        // container instead of moving on.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ParticipateFragment);
    }
}
