/*
 * Signs in, opens the drawer and taps logout. It then checks that the login screen opens, the menu
 * finishes, the logout request is sent, and both login_status and userid are reset to "0".
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanera.util.SharedPrefs;

import org.junit.Test;

public class SignOutTest extends AppTest {

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        MenuActivity menu = signIn();
        // The drawer is opened first so that its logout item can be tapped.
        click(menu, R.id.drawerBtn);
        click(menu, R.id.logout);
        next(menu, LoginActivity.class);
        assertTrue(menu.isFinishing());
        assertTrue(server.requests().contains("/V2/logout.php"));
        assertEquals("0", SharedPrefs.getValue(menu, "login_status"));
        assertEquals("0", SharedPrefs.getValue(menu, "userid"));
    }
}
