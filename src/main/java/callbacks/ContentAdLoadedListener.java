/*
 * Receives a loaded native content ad for the exit screen and shows it in the given frame. It
 * inflates the exit_admob_native view, has ExitActivity.populateContentAd fill it, then puts it in
 * as the frame's only child.
 */
package callbacks;

import android.widget.FrameLayout;

import ixvalia.microphone.announcementmic.livemicrophone.R;
import ixvalia.microphone.announcementmic.livemicrophone.ui.ExitActivity;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    public final ExitActivity activity;
    public final FrameLayout layout;

    public ContentAdLoadedListener(ExitActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // The cast needs that layout's root to be a NativeContentAdView. With no parent passed,
        // the root's own layout_ attributes are not applied, so addView gives it the frame's
        // default params.
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.exit_admob_native, null);
        ExitActivity.populateContentAd(nativeContentAd, adView);
        // The frame holds exactly one ad view.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
