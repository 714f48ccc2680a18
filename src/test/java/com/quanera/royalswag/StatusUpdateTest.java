/*
 * Posts a status update and checks that it appears in the buzz screen's latest section. It also
 * checks two refusals: an empty message stopped on the device, and a blank one sent and then
 * rejected by the server. send() opens the entry, types the message and taps send, leaving each
 * caller to check the outcome.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

public class StatusUpdateTest extends AppTest {

    private static void send(MenuActivity menu, String message) throws Exception {
        openEntry(menu, "7");
        type(menu, R.id.commentEditText, message);
        click(menu, R.id.sendBtn);
    }

    @Test
    public void sentUpdateShowsAmongTheLatestBuzz() throws Exception {
        MenuActivity menu = signIn();
        send(menu, "Stock check done in Lajpat Nagar");
        // A successful send starts a new MenuActivity, and the test waits for its menus field
        // before opening another entry from it.
        MenuActivity again = next(menu, MenuActivity.class);
        await(() -> again.menus != null);

        openEntry(again, "5");
        Fragment buzz = again.getSupportFragmentManager().findFragmentById(R.id.container);
        // The updates list lives in the first child fragment of the container's fragment, which
        // can only be reached once child fragments have been added.
        await(() -> !buzz.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView updates = (RecyclerView) buzz.getChildFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.list);
        // the latest section holds today's items (newest first, so the order depends on the hour)
        assertEquals("Latest", text(item(updates, 0), R.id.header));
        // The Last Week header sits at index 2, so exactly two items are listed under Latest.
        assertEquals("Last Week", text(item(updates, 2), R.id.header));
        assertTrue(Arrays.asList(text(item(updates, 0), R.id.description), text(item(updates, 1), R.id.description))
                .contains("Asha Rao: Stock check done in Lajpat Nagar"));
    }

    @Test
    public void emptyUpdateIsRefusedWithoutARequest() throws Exception {
        MenuActivity menu = signIn();
        // An empty string is refused on the device. In the next test three spaces pass that check
        // and reach the server, so the local check tests for emptiness, not whitespace.
        send(menu, "");
        assertEquals("Please enter message", lastToast());
        assertFalse(server.requests().contains("/V2/update_status.php"));
    }

    @Test
    public void blankUpdateIsSentAndTheServersRefusalShown() throws Exception {
        MenuActivity menu = signIn();
        send(menu, "   ");
        await(() -> "Please write a message".equals(lastToast()));
        // Nothing new is started after the server's refusal, so the user stays on the menu.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
