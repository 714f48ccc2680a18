/*
 * Runs a local HTTP server for each test and points the app at it through the server.url system
 * property, so sign-in reaches a server whose status code and body the test chooses. Every request
 * path is recorded in hits, which lets a test check that exactly one request or none was sent. The
 * tests then watch the login screen from outside: the log lines under the LoginActivity tag, the
 * snackbar text, whether another activity was started, and the stored login_status.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.quanera.util.SharedPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How the request layer hands failures to the login screen. A tiny server here answers the sign-in
 * request with the status and body a test sets.
 */
public class RequestErrorsTest extends AppTest {

    /**
     * A new server is created before each test and stopped after it. One test stops it early to
     * make the server unreachable.
     */
    private HttpServer broken;
    /**
     * Synchronized because the handler adds to it on the server's threads while the test reads it
     * on its own thread.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    /**
     * status and body are read by the handler when a request arrives, so a test sets them before
     * tapping sign in.
     */
    private int status;
    private String body;

    @Before
    public void startBrokenServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below. A backlog of 0 takes
        // the system default.
        broken = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        broken.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            // The declared length is the UTF-8 byte count rather than the character count, so it
            // matches what is written.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        broken.start();
        // The base URL ends in /V2/ so the app's page names resolve under that path. It is set
        // before any test taps sign in.
        System.setProperty("server.url", "http://127.0.0.1:" + broken.getAddress().getPort() + "/V2/");
    }

    @After
    public void stopBrokenServer() {
        broken.stop(0);
    }

    /** Taps sign in and waits for the loading dialog to close. */
    private LoginActivity signInAndWait() throws Exception {
        LoginActivity login = tapSignIn("asha@example.com", "asha1234");
        // The loading dialog must be showing right after the tap, and the wait ends only when it
        // closes. Every failure path tested here must therefore dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    private static boolean logged(String message) {
        // Matches a whole message exactly against every log entry under that tag.
        return ShadowLog.getLogsForTag("LoginActivity").stream().anyMatch(l -> l.msg.equals(message));
    }

    private static String snackbar(LoginActivity login) {
        // Runs the queued main-thread work so that a snackbar posted from a callback is in the
        // view tree before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) login.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar is shown.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void serverErrorReachesTheScreenAsServerErrorAndKeepsTheForm() throws Exception {
        status = 500;
        body = "Internal Server Error";
        LoginActivity login = signInAndWait();
        // A single hit shows the failed request was not sent again.
        assertEquals(1, hits.size());
        assertTrue(logged("server error"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void replyThatIsNotJsonReachesTheScreenAsParseFailure() throws Exception {
        status = 200;
        body = "<html><body>Service unavailable</body></html>";
        LoginActivity login = signInAndWait();
        assertEquals(1, hits.size());
        assertTrue(logged("parse error"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // login_status reads "0" after the unparseable reply, so no session was stored.
        assertEquals("0", SharedPrefs.getValue(login, "login_status"));
    }

    @Test
    public void unreachableServerShowsTheReasonOnTheScreen() throws Exception {
        // Stopping the server before the tap makes the connection fail, and the exception's text
        // reaches the snackbar.
        broken.stop(0);
        LoginActivity login = signInAndWait();
        assertTrue(snackbar(login).startsWith("java.net.ConnectException"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternetAndSendsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity check report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = tapSignIn("asha@example.com", "asha1234");
        // Read without waiting, so the offline message is already shown during the tap itself, and
        // hits stays empty because nothing was sent.
        assertEquals(login.getString(R.string.internet), snackbar(login));
        assertTrue(hits.isEmpty());
    }
}
