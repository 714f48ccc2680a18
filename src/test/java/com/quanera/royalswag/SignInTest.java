/*
 * Covers sign-in from the login screen. A right password stores the session in SharedPrefs and
 * loads the menu. A password that fails the length check never reaches the server. A wrong
 * password shows the server's message and leaves the user on the login screen with login_status at
 * "0".
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.quanera.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTest {

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheMenu() throws Exception {
        MenuActivity menu = signIn();
        Context context = RuntimeEnvironment.getApplication();
        // The stored session is the status "yes", the user id and the base URL the app used for
        // the request.
        assertEquals("yes", SharedPrefs.getValue(context, "login_status"));
        assertEquals("101", SharedPrefs.getValue(context, "userid"));
        assertEquals(server.url(), SharedPrefs.getValue(context, "BASEURL"));
        // A request for event details shows the menu went on to load its data after sign-in.
        assertTrue(server.requests().contains("/V2/abouteventdetails.php"));
    }

    @Test
    public void shortPasswordIsRefusedWithoutARequest() throws Exception {
        // A four-character password fails the local length check before any request is made.
        LoginActivity login = tapSignIn("asha@example.com", "asha");
        assertEquals(login.getString(R.string.validpassword), lastToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity login = tapSignIn("asha@example.com", "wrong-password");
        await(() -> "Invalid email or password".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // login_status reads "0" after the refusal, in contrast to "yes" after a successful
        // sign-in.
        assertEquals("0", SharedPrefs.getValue(login, "login_status"));
    }
}
