/*
 * Runs LauncherActivity against a local HTTP server that answers as the database at the host and
 * port of firebase_database_url, then idles the main looper until the launcher finishes. The three
 * launch tests cover a served user node, a refused read and no network. Each ends on
 * SplashActivity and differs in what lands in the "admodel" preferences and
 * LauncherActivity.adConfig. The last test checks the progress label's rounding without an
 * activity.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import callbacks.LauncherProgressFormatter;

import com.sun.net.httpserver.HttpServer;

import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.SplashActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Null in tests that never call serve, which stopServer skips.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes at once without waiting for open exchanges, so the port is free for
            // the next test.
            server.stop(0);
        }
    }

    /** Serves the database: GET /user.json answers with the given status and body. */
    private void serve(int status, String body) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server binds the configured database URL's host and port, so the launcher's requests
        // reach it unchanged.
        URI url = URI.create(context.getString(R.string.firebase_database_url));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/user.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A positive length sends a fixed Content-Length. Every body here is non-empty; a
            // length of 0 would switch the response to chunked encoding.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    private static SharedPreferences adPrefs() {
        // Mode 0 is Context.MODE_PRIVATE: the same "admodel" file UserDataListener writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("admodel", 0);
    }

    /** Runs the main looper until the launcher hands on, as the database answers off it. */
    private static LauncherActivity launchUntilFinished() throws InterruptedException {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At most 500 rounds of 10 ms, about 5 s. The answer comes on another thread and is
        // handled only once the main looper is idled. On timeout the activity comes back
        // unfinished, and the caller's assertions fail.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void launchStoresTheServedUserNodeAndOpensTheStartScreen() throws Exception {
        // The body has no fbNativeBanner key, so its saved value shows how a missing key is
        // stored.
        serve(200, "{\"adMobAppID\":\"app\",\"adMobInter\":\"inter\",\"adMobBanner\":\"banner\","
                + "\"adMobNative\":\"native\",\"fbInter\":\"fbi\",\"fbBanner\":\"fbb\",\"fbNative\":\"fbn\","
                + "\"privacy\":\"https://served.example/privacy\",\"moreapps\":\"more\"}");
        LauncherActivity activity = launchUntilFinished();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://served.example/privacy", LauncherActivity.adConfig.getPrivacy());
        assertEquals("inter", LauncherActivity.adConfig.getAdMobInter());
        assertEquals("fbb", LauncherActivity.adConfig.getFbBanner());
        // The preferences and adConfig are filled from the same read.
        assertEquals("native", adPrefs().getString("adMobNative", null));
        // A key the node lacks is saved as "".
        assertEquals("", adPrefs().getString("fbNativeBanner", null));
    }

    @Test
    public void refusedReadOpensTheStartScreenAndKeepsThePreferences() throws Exception {
        // commit() writes synchronously, so the value is saved before the launcher starts.
        adPrefs().edit().putString("fbInter", "kept").commit();
        // The server refuses the read with 401 and an error body instead of a user node.
        serve(401, "{\"error\":\"Permission denied\"}");
        LauncherActivity activity = launchUntilFinished();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A refused read leaves the preferences as they were: the saved fbInter stays, and no
        // privacy key appears, unlike a served node, which writes every key.
        assertEquals("kept", adPrefs().getString("fbInter", null));
        assertFalse(adPrefs().contains("privacy"));
    }

    @Test
    public void offlineTheSavedConfigIsReadAndTheStartScreenOpensAfterTwoSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the launcher down its offline path; no server is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        adPrefs().edit().putString("privacy", "https://saved.example/privacy").commit();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Checked right after setup, so the saved config is loaded during start-up. A key never
        // saved reads as "".
        assertEquals("https://saved.example/privacy", LauncherActivity.adConfig.getPrivacy());
        assertEquals("", LauncherActivity.adConfig.getFbInter());
        // Moving the main looper 2000 ms on is what lets the delayed hand-on to SplashActivity
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressShowsAsWholePercentage() {
        // No activity is needed, since format uses only its arguments.
        LauncherProgressFormatter formatter = new LauncherProgressFormatter(null);
        assertEquals("75%", formatter.format(75, 100).toString());
        // 1 / 3 * 100 is 33.33…, and the int cast cuts it to 33 without rounding; 2 of 3 would
        // likewise give 66%.
        assertEquals("33%", formatter.format(1, 3).toString());
    }
}
