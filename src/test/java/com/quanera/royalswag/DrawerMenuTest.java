package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quanera.fragments.DirectoryFragment;
import com.quanera.fragments.HomeFragment;
import com.quanera.fragments.LeaderBoardFragment;
import com.quanera.fragments.NominationFragment;
import com.quanera.fragments.NotificationFragment;
import com.quanera.fragments.ParticipateFragment;
import com.quanera.fragments.PicturesFragment;
import com.quanera.fragments.TeamPerformanceFragment;
import com.quanera.fragments.UpdateFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Tests the side drawer of MenuActivity: the entries and their density-specific icons from the
 * stub server, the header showing the signed-in user, what each entry id opens, the entry that is
 * switched off, and the exit dialog on back. Entry ids are 1-based strings while SCREENS and
 * menu.menus are 0-based lists, so id i+1 is checked against index i.
 */
public class DrawerMenuTest extends AppTest {

    // the screen of each entry by position; entry 2 opens an activity and entry 4 is off
    private static final List<Class<?>> SCREENS = Arrays.asList(LeaderBoardFragment.class, null, PicturesFragment.class,
            null, NotificationFragment.class, ParticipateFragment.class, UpdateFragment.class, DirectoryFragment.class,
            TeamPerformanceFragment.class, HomeFragment.class, NominationFragment.class);

    /** A density other than the default folder's, so only the launcher can have chosen it. */
    @Test
    @Config(qualifiers = "hdpi")
    public void entriesAndDensityIconsComeFromTheServer() throws Exception {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advancing the main looper by three seconds lets the launcher's delayed step run, so it
        // moves on to the login screen before signing in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);
        MenuActivity menu = signIn();

        ListView list = (ListView) menu.findViewById(R.id.menuListView);
        // Measuring and laying out the list at a fixed tall size turns every entry into a child
        // view, so getChildCount equals the number of entries and getChildAt(i) matches entry i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        JsonArray entries = server.data().getAsJsonArray("menu");
        assertEquals(entries.size(), list.getChildCount());
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.txtMenu);
            assertEquals(entry.get("mm_name").getAsString(), name.getText().toString());
            // Under the hdpi qualifier the icon must come from the HDPI folder; an entry whose
            // image is "x.png" must be requested as "/menu/HDPI/x.png".
            String icon = "/menu/HDPI/" + entry.get("mm_menu_image").getAsString();
            await(() -> server.requests().contains(icon));
        }
    }

    @Test
    public void headerShowsTheSignedInUser() throws Exception {
        MenuActivity menu = signIn();
        assertEquals("Asha Rao", ((TextView) menu.findViewById(R.id.userName)).getText().toString());
        assertEquals("asha@example.com", ((TextView) menu.findViewById(R.id.email)).getText().toString());
        await(() -> server.requests().contains("/img/user.png"));
    }

    @Test
    public void eachEntryThatIsOnOpensItsScreen() throws Exception {
        MenuActivity menu = signIn();
        TextView title = (TextView) menu.findViewById(R.id.centerTitle);
        for (int i = 0; i < SCREENS.size(); i++) {
            // For example, i = 1 gives id "2", which starts an activity; its null slot in SCREENS
            // is never compared.
            String id = String.valueOf(i + 1);
            if (id.equals("4")) {
                continue;
            }
            openEntry(menu, id);
            if (id.equals("2")) {
                // Entry 2 opens an activity instead of a fragment, so only the intent that was
                // started is checked and the fragment container is left alone.
                assertEquals(TodaysTaskActivity.class.getName(),
                        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
                continue;
            }
            // The id is the assertion message, so a failure names the entry that opened the wrong
            // screen.
            assertEquals(id, SCREENS.get(i), menu.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            if (!id.equals("10")) {
                assertEquals(menu.menus.get(i).getMmName(), title.getText().toString());
            }
        }
    }

    @Test
    public void anEntryThatIsOffSaysSoAndStaysHome() throws Exception {
        MenuActivity menu = signIn();
        openEntry(menu, "4");
        assertEquals(menu.getString(R.string.thisfeature_not_available), lastToast());
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // No request to the shared reach coverage endpoint shows that the switched-off entry
        // stopped before loading anything.
        assertFalse(server.requests().contains("/V2/sharedreachcoverage.php"));
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() throws Exception {
        MenuActivity menu = signIn();
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.exit_app_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal posted by the negative button run before the
        // dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backFromAnEntryReturnsHomeAndOnlyThenAsks() throws Exception {
        MenuActivity menu = signIn();
        // Opening the drawer first reaches the entry the way a user would.
        click(menu, R.id.drawerBtn);
        openEntry(menu, "8");
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Only AlertDialogs are counted, because other dialogs may be shown along the way; the
        // exit prompt must not appear while an entry is being left.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));

        menu.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
