/*
 * Checks the splash, exit and policy screens and the listener that fills a native content ad. Each
 * screen is driven through Robolectric, and nextScreen reads, in order, the intents the screen
 * started from its shadow's queue. The policy test sets the static LauncherActivity.adConfig
 * before building PolicyActivity; the URL the WebView loads is the one that config holds.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import callbacks.ContentAdLoadedListener;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.ExitActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.PolicyActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.SplashActivity;

import java.util.Collections;

import model.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Takes the oldest started intent not yet read. If none is left it gets null, and getComponent
     * then throws, which fails the test.
     */
    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startScreenOpensHomePolicyAndExitOnBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        splash.findViewById(R.id.privacy_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), nextScreen(splash));
        splash.onBackPressed();
        // Back on the splash screen opens the exit screen instead of closing the splash.
        assertEquals(ExitActivity.class.getName(), nextScreen(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void exitScreenNoReturnsYesClosesTheAppBackIsSwallowed() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Runs any work posted during setup before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        exit.onBackPressed();
        // Back is ignored here: only the buttons close the screen.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());

        ExitActivity exitAgain = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exitAgain.findViewById(R.id.exit_yes).performClick();
        assertTrue(exitAgain.isFinishing());
    }

    @Test
    public void loadedContentAdFillsTheExitScreensFrame() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        FrameLayout frame = exit.findViewById(R.id.admob_native);
        // A placeholder child is added, so a count of one afterwards shows the listener replaces
        // the frame's content rather than adding to it.
        frame.addView(new View(exit));
        ColorDrawable image = new ColorDrawable(0xFF0000FF);
        // The arguments are headline, body, call to action, advertiser, images and logo. The logo
        // is null, which is why the logo view is expected to be INVISIBLE.
        new ContentAdLoadedListener(exit, frame).onContentAdLoaded(new NativeContentAd("Headline", "Body",
                "Install", "Advertiser", Collections.singletonList(new NativeAd.Image(image)), null));
        assertEquals(1, frame.getChildCount());
        assertEquals("Headline", ((TextView) frame.findViewById(R.id.contentad_headline)).getText().toString());
        assertEquals("Install", ((TextView) frame.findViewById(R.id.contentad_call_to_action)).getText().toString());
        // The view must show the very drawable from the ad's first image, not a copy.
        assertSame(image, ((android.widget.ImageView) frame.findViewById(R.id.contentad_image)).getDrawable());
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.contentad_logo).getVisibility());
    }

    @Test
    public void policyLoadsThePrivacyUrlKeepsWebLinksAndHandsOnOtherSchemes() {
        AdConfig config = new AdConfig();
        config.setPrivacy("https://example.com/privacy");
        LauncherActivity.adConfig = config;
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals("https://example.com/privacy", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // http and https links stay in the WebView (false); any other scheme is handed to an
        // ACTION_VIEW intent (true).
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.com/terms"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:privacy@example.com"));
        Intent view = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:privacy@example.com", view.getDataString());
        // A scheme that no app handles is dropped.
        shadowOf(policy.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:privacy@example.com"));

        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/privacy");
        // A load error's description is shown as a toast.
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }
}
