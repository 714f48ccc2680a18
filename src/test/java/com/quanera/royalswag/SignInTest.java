package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.quanera.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTest {

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheMenu() throws Exception {
        MenuActivity menu = signIn();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("yes", SharedPrefs.getValue(context, "login_status"));
        assertEquals("101", SharedPrefs.getValue(context, "userid"));
        assertEquals(server.url(), SharedPrefs.getValue(context, "BASEURL"));
        assertTrue(server.requests().contains("/V2/abouteventdetails.php"));
    }

    @Test
    public void shortPasswordIsRefusedWithoutARequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_email, "asha@example.com");
        type(login, R.id.edit_password, "asha");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.validpassword), lastToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_email, "asha@example.com");
        type(login, R.id.edit_password, "wrong-password");
        click(login, R.id.btn_login);
        await(() -> "Invalid email or password".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("0", SharedPrefs.getValue(login, "login_status"));
    }
}
