package com.quanera.royalswag;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);

        signIn();
        next(launch(), MenuActivity.class);
    }
}
