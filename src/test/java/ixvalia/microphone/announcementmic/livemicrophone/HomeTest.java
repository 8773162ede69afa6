/*
 * Checks the home screen's two navigation buttons and how NativeAdLoadedListener fills the home
 * native-ad frame. The listener is called directly with hand-built ads instead of loading one. Two
 * ads go into one frame in turn, showing that the second replaces the first and that a missing
 * logo hides its view.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static ixvalia.microphone.announcementmic.livemicrophone.StartScreensTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.NativeAdLoadedListener;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.AnnounceActivity;
import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;
import ixvalia.microphone.announcementmic.livemicrophone.Activity.RealLivemic;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void realOpensTheLiveMicAndAnnounceTheRecorder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each button is checked against the screen started by its own click, so the order of the
        // two clicks does not matter.
        home.findViewById(R.id.real).performClick();
        assertEquals(RealLivemic.class.getName(), nextScreen(home));
        home.findViewById(R.id.announce).performClick();
        assertEquals(AnnounceActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void loadedContentAdFillsHomeWithItsAssetsAndLogo() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = home.findViewById(R.id.admob_native);
        NativeAdLoadedListener listener = new NativeAdLoadedListener(home, frame);
        // Two distinct drawables, so assertSame can tell the image slot from the logo slot.
        ColorDrawable image = new ColorDrawable(0xFF00FF00);
        ColorDrawable logo = new ColorDrawable(0xFFFF0000);
        // Headline, body and advertiser sit in the first, second and fourth arguments, as the
        // assertions below read them; images come fifth and the logo last.
        listener.onContentAdLoaded(new NativeContentAd("Headline", "Body", "Open", "Advertiser",
                Collections.singletonList(new NativeAd.Image(image)), new NativeAd.Image(logo)));
        // Exactly one child: the inflated ad view is the frame's whole content.
        assertEquals(1, frame.getChildCount());
        assertEquals("Body", ((TextView) frame.findViewById(R.id.contentad_body)).getText().toString());
        assertEquals("Advertiser", ((TextView) frame.findViewById(R.id.contentad_advertiser)).getText().toString());
        // assertSame: the view shows the ad's own drawable object, the first entry of the image
        // list.
        assertSame(image, ((ImageView) frame.findViewById(R.id.contentad_image)).getDrawable());
        ImageView logoView = frame.findViewById(R.id.contentad_logo);
        assertSame(logo, logoView.getDrawable());
        assertEquals(View.VISIBLE, logoView.getVisibility());

        // The next ad, without a logo or images, replaces it and hides the logo.
        listener.onContentAdLoaded(new NativeContentAd("Second", "Body", "Open", "Advertiser",
                Collections.<NativeAd.Image>emptyList(), null));
        // Still one child after a second load, so the first ad's view did not stay beside the new
        // one.
        assertEquals(1, frame.getChildCount());
        assertEquals("Second", ((TextView) frame.findViewById(R.id.contentad_headline)).getText().toString());
        // A null logo gives INVISIBLE, not GONE, so the logo keeps its place in the layout.
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.contentad_logo).getVisibility());
    }
}
