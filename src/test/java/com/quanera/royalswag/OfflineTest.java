/*
 * Tests signing out with no network. Clearing the active network makes the logout tap show the
 * no-internet toast. The test then checks that no dialog was added, no logout request was sent,
 * the activity stays open and the stored login flag is kept.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.quanera.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing in offline (the message on the form) is in RequestErrorsTest; this is the toast branch. */
public class OfflineTest extends AppTest {

    @Test
    public void signOutOfflineShowsNoInternetAndKeepsTheSession() throws Exception {
        MenuActivity menu = signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Setting the active network info to null makes a connectivity check through
        // ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(menu, R.id.drawerBtn);
        // Opening the drawer shows a dialog; keeping it lets the test prove that the logout tap
        // shows no dialog of its own.
        Dialog loading = ShadowDialog.getLatestDialog();
        click(menu, R.id.logout);
        assertEquals(menu.getString(R.string.internet), lastToast());
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(server.requests().contains("/V2/logout.php"));
        assertFalse(menu.isFinishing());
        // The stored login status still reads "yes", so the session survives the failed sign-out.
        assertEquals("yes", SharedPrefs.getValue(menu, "login_status"));
    }
}
