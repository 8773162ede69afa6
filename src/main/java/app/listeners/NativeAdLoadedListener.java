/*
 * Admob native content ad callback that inflates the exit_admob_native layout and has MainActivity
 * fill it from the loaded ad. It then puts the filled view into a placeholder FrameLayout as its
 * only child.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;
import ixvalia.microphone.announcementmic.livemicrophone.R;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public final class NativeAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    public final Context context;
    public final FrameLayout layout;

    public NativeAdLoadedListener(Context mContext, FrameLayout flAdPlaceholder) {
        this.context = mContext;
        this.layout = flAdPlaceholder;
    }

    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // The context must be an Activity or this cast throws; the view is inflated with no parent
        // because it is added to the placeholder below.
        NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                .getLayoutInflater()
                .inflate(R.layout.exit_admob_native, null);

        MainActivity.populateContentAdView(nativeContentAd, adView);

        layout.removeAllViews();
        layout.addView(adView);
    }
}
