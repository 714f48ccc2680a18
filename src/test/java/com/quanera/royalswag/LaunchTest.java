/*
 * Tests the launcher. launch() builds it and advances the main looper by three seconds so that its
 * delayed step runs. The test then checks that the splash shows the app name and finishes itself.
 * Without a session it leads to login; after signIn has stored a session, a second launch leads to
 * the menu.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTest {

    private LauncherActivity launch() {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void splashThenLoginWhenSignedOutAndMenuWhenSignedIn() throws Exception {
        LauncherActivity splash = launch();
        // The app name is expected in the first child of the first child of the content view, so a
        // change to the splash layout breaks these casts.
        TextView shown = (TextView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);

        signIn();
        // A fresh launcher after signing in must read the stored session and go straight to the
        // menu.
        next(launch(), MenuActivity.class);
    }
}
