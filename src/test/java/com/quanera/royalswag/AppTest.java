/*
 * Base class for Robolectric tests that drive the app's screens against a StubServer. Each test
 * starts its own server, and the helpers sign in, tap views, wait for results and read what the
 * screens show. Because replies arrive on other threads, the helpers idle the main looper and poll
 * until a condition holds or twenty seconds pass. The date helpers produce the same ordinal text
 * that the screens display.
 */
package com.quanera.royalswag;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quanera.pojo.Menu;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Each test gets a fresh stand-in server on a free port; the app's server.url setting points the
 * sign-in requests at it, and the sign-in reply names it as the base URL of all later ones.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    /**
     * Captured when the test instance is created, before any clockAt call, so that stopServer can
     * restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any screen is built, so the first sign-in of a test already uses this
        // address.
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        // Clearing the property and restoring the time zone stop one test's settings from leaking
        // into the next.
        System.clearProperty("server.url");
        TimeZone.setDefault(zone);
        server.stop();
    }

    /** Moves the default time zone, the app's and the stand-in server's, so that it is about this hour now. */
    protected static void clockAt(int hour) {
        // Computes an offset in minutes, kept between -720 and 719, that makes the local minute of
        // the day equal hour * 60. For example, hour 9 at 14:00 UTC gives floorMod(540 - 840 +
        // 720, 1440) - 720 = -300, which is UTC-05:00 and local 09:00.
        int minutes = Math.floorMod(hour * 60 - (int) (System.currentTimeMillis() / 60000 % 1440) + 720, 1440) - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)));
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs whatever is queued on the main looper, so that the condition can see the
            // effects of replies that have been handled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for the activity to start another one, and starts that one. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so the check can repeat.
        // getNextStartedActivity then removes it from the queue.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The check compares class names, so if a different screen was started the test fails with
        // that screen's name.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        // setup takes the activity through create, start and resume, using the intent that was
        // captured.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the click listener immediately. Anything the listener posts or sends
        // still needs idling or await before its effects show.
        activity.findViewById(id).performClick();
    }

    protected static String lastToast() {
        // Idles first so that toasts posted to the main looper have already been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the login screen and taps sign in. */
    protected static LoginActivity tapSignIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Signs in on the login screen and returns the menu screen it opens. */
    protected static MenuActivity signIn(String email, String password) throws Exception {
        return next(tapSignIn(email, password), MenuActivity.class);
    }

    /** Signs in as the first user and waits for the menu entries from the server. */
    protected static MenuActivity signIn() throws Exception {
        MenuActivity menu = signIn("asha@example.com", "asha1234");
        // A non-null menus field is taken to mean that the entries from the server have arrived.
        await(() -> menu.menus != null);
        return menu;
    }

    /** Taps the drawer entry with this mm_id, as the user does. */
    protected static void openEntry(MenuActivity menu, String id) throws Exception {
        ListView list = (ListView) menu.findViewById(R.id.menuListView);
        for (int i = 0; i < menu.menus.size(); i++) {
            Menu entry = menu.menus.get(i);
            if (entry.getMmId().equals(id)) {
                // Position and id are both i, so the drawer list must hold one row per menus
                // entry, in the same order. The view argument is null.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu entry " + id);
    }

    /** A row of a table of the server's data, by its id. */
    protected JsonObject row(String table, String key, String id) {
        // Compares values as strings, so a numeric id in the data matches its text form. A row
        // that lacks the key throws.
        for (JsonElement e : server.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its item at this position. */
    protected static View item(RecyclerView list, int position) {
        // Exact measure specs give the list a fixed 1000 by 4000 size without needing a window.
        // Only rows that fit within that height are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // A position outside the laid-out rows has no holder, so this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A day as the screens show it, e.g. "15th Dec". */
    protected static String day(LocalDate date) {
        int d = date.getDayOfMonth();
        // Days 10 to 19 take th, and all other days follow the last digit: 1 gives 1st, 22 gives
        // 22nd, 23 gives 23rd and 30 gives 30th.
        String suffix = d / 10 == 1 ? "th" : d % 10 == 1 ? "st" : d % 10 == 2 ? "nd" : d % 10 == 3 ? "rd" : "th";
        return d + suffix + date.format(DateTimeFormatter.ofPattern(" MMM", Locale.ENGLISH));
    }

    /** A date as the screens show it, e.g. "15th Dec 2026". */
    protected static String onScreen(LocalDate date) {
        return day(date) + " " + date.getYear();
    }

    /** The fragment now shown in the menu screen's container. */
    protected static View shown(MenuActivity menu) {
        Fragment fragment = menu.getSupportFragmentManager().findFragmentById(R.id.container);
        // findFragmentById returns null when the container holds no fragment, and this line then
        // throws.
        return fragment.getView();
    }
}
