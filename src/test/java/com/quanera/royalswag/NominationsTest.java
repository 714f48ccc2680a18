/*
 * Tests the Nomination entry (menu id "11"): its rows, likes and comments, and the screens it
 * opens. openNominations() sets the like window's day before signing in and stores the activity in
 * menu, so each test signs in through it. heart() reads which drawable resource the heart button
 * was given, so "liked" and "not liked" can be compared as fill_heart and unfill_heart.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The list shows newest first: 502 (not liked), 501 (liked), 503 (not liked), 504 (liked). */
public class NominationsTest extends AppTest {

    /**
     * Set only by openNominations; the tests use it with next() and shadowOf to see what the list
     * started.
     */
    private MenuActivity menu;

    /** Signs in, opens the Nomination entry and waits for the rows. */
    private RecyclerView openNominations(int likeDay) throws Exception {
        // Changed before signing in, so the app loads the changed window. Tests pass 0 for a
        // window open now, 1 for one that has not opened and -1 for one already past.
        server.data().getAsJsonObject("like_window").addProperty("day", likeDay);
        menu = signIn();
        openEntry(menu, "11");
        RecyclerView list = (RecyclerView) shown(menu).findViewById(R.id.nominationRecyclerView);
        // The adapter is attached only once the nominations have arrived, so waiting on it stands
        // for waiting on the data.
        await(() -> list.getAdapter() != null);
        return list;
    }

    private static int heart(RecyclerView list, int i) {
        // The created-from resource id names the drawable that was set, so a filled and an
        // unfilled heart can be told apart without comparing bitmaps.
        return shadowOf(((ImageView) item(list, i).findViewById(R.id.heart_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsEachNominationWithItsLikes() throws Exception {
        RecyclerView list = openNominations(0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(item(list, 0), R.id.usernameTextView));
        assertEquals("Sea View Stores", text(item(list, 0), R.id.commentText));
        // The like count carries a "..." suffix, so one like shows as "1...".
        assertEquals("1...", text(item(list, 0), R.id.likeCountTextView));
        assertEquals(R.drawable.unfill_heart, heart(list, 0));
        assertEquals("2...", text(item(list, 1), R.id.likeCountTextView));
        assertEquals(R.drawable.fill_heart, heart(list, 1));
        // a liked heart takes no taps
        assertFalse(item(list, 1).findViewById(R.id.heart_button).isClickable());
        await(() -> server.requests().contains("/img/store1.png"));
    }

    @Test
    public void likeInsideTheWindowFillsTheHeartAndCounts() throws Exception {
        RecyclerView list = openNominations(0);
        View heart = item(list, 0).findViewById(R.id.heart_button);
        heart.performClick();
        // a second tap before the answer sends no second like
        assertFalse(heart.isClickable());
        // Once the server answers, the heart fills and the count goes from "1..." to "2...".
        await(() -> heart(list, 0) == R.drawable.fill_heart);
        assertEquals("2...", text(item(list, 0), R.id.likeCountTextView));
        assertTrue(server.requests().contains("/V2/nomination_image_like_update.php"));
    }

    @Test
    public void aWindowEndingInTheNoonHourIsOpenInTheMorning() throws Exception {
        // With the clock at hour 6 and the window ending at 12:30:00, the like must go through, so
        // the end time's hour 12 is taken as noon and not as midnight.
        clockAt(6);
        server.data().getAsJsonObject("like_window").addProperty("end_time", "12:30:00");
        RecyclerView list = openNominations(0);
        item(list, 0).findViewById(R.id.heart_button).performClick();
        await(() -> heart(list, 0) == R.drawable.fill_heart);
    }

    @Test
    public void likeBeforeTheWindowShowsItClosedAndSendsNothing() throws Exception {
        RecyclerView list = openNominations(1);
        item(list, 0).findViewById(R.id.heart_button).performClick();
        assertEquals("Likes for today are closed", lastToast());
        // Any loading dialog must already be closed, so the closed-window case does not leave a
        // spinner on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(server.requests().contains("/V2/nomination_image_like_update.php"));
        assertEquals(R.drawable.unfill_heart, heart(list, 0));
    }

    @Test
    public void likeAfterTheWindowSendsNothing() throws Exception {
        RecyclerView list = openNominations(-1);
        item(list, 0).findViewById(R.id.heart_button).performClick();
        // As with the closed window, no dialog stays open and no like request is sent; the row
        // keeps its unfilled heart and its count of one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(server.requests().contains("/V2/nomination_image_like_update.php"));
        assertEquals(R.drawable.unfill_heart, heart(list, 0));
        assertEquals("1...", text(item(list, 0), R.id.likeCountTextView));
    }

    @Test
    public void likeCountOpensWhoLiked() throws Exception {
        RecyclerView list = openNominations(0);
        item(list, 1).findViewById(R.id.likeCountTextView).performClick();
        NominationLikeActivity who = next(menu, NominationLikeActivity.class);
        RecyclerView likers = (RecyclerView) who.findViewById(R.id.commentRecyclerView);
        await(() -> likers.getAdapter() != null);
        assertEquals(2, likers.getAdapter().getItemCount());
        assertEquals("Asha Rao", text(item(likers, 0), R.id.commentUserName));
        assertEquals("Ravi Kumar", text(item(likers, 1), R.id.commentUserName));
    }

    @Test
    public void commentIsPostedShownAndCountedOnReturn() throws Exception {
        RecyclerView list = openNominations(0);
        assertEquals("1", text(item(list, 1), R.id.commentCountTextView));
        item(list, 1).findViewById(R.id.nominationCommentBtn).performClick();
        CommentActivity comments = next(menu, CommentActivity.class);
        RecyclerView shownComments = (RecyclerView) comments.findViewById(R.id.commentRecyclerView);
        assertEquals("Great display!", text(item(shownComments, 0), R.id.commentText));

        type(comments, R.id.commentEditText, "Lovely colours");
        click(comments, R.id.commentSendBtn);
        // The posted comment must appear as a second row, after the one fixture comment.
        await(() -> shownComments.getAdapter().getItemCount() == 2);
        assertEquals("Lovely colours", text(item(shownComments, 1), R.id.commentText));
        assertEquals("", ((TextView) comments.findViewById(R.id.commentEditText)).getText().toString());

        // back on the list, it reloads with the new count
        comments.finish();
        // The comment screen's result is handed to the menu by hand, using the intent that started
        // that screen, so the list's result handling runs and reloads the counts.
        shadowOf(menu).receiveResult(comments.getIntent(), Activity.RESULT_CANCELED, null);
        await(() -> "2".equals(text(item(list, 1), R.id.commentCountTextView)));
    }

    @Test
    public void imageTapOpensTheZoomedImage() throws Exception {
        RecyclerView list = openNominations(0);
        await(() -> server.requests().contains("/img/store1.png"));
        // The image has already been loaded once for the list, so the test counts those requests
        // and waits for a later one made by the zoom screen.
        int loads = Collections.frequency(server.requests(), "/img/store1.png");
        item(list, 0).findViewById(R.id.feedImage).performClick();
        ImageZoomActivity zoom = next(menu, ImageZoomActivity.class);
        assertEquals("Nominations", ((TextView) zoom.findViewById(R.id.centerTitle)).getText().toString());
        await(() -> Collections.frequency(server.requests(), "/img/store1.png") > loads);
    }
}
