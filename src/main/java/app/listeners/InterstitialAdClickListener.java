/*
 * Click handler that starts AnnounceActivity's Facebook interstitial flow: it shows the progress
 * dialog, creates a new ad and begins loading it, and leaves showing the ad and opening
 * RecordedScreen to InterstitialAdCallback.
 */
package app.listeners;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.AnnounceActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdClickListener implements View.OnClickListener {
    public final AnnounceActivity activity;

    public InterstitialAdClickListener(AnnounceActivity announceActivity) {
        this.activity = announceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.show();
        // Each click replaces the activity's ad with a new instance built from LauncherActivity's
        // ad config.
        activity.interstitialAd = new InterstitialAd(activity, LauncherActivity.adConfig.getFbInter());
        activity.interstitialAd
                .loadAd(
                        activity.interstitialAd
                                .buildLoadAdConfig()
                                .withAdListener(new InterstitialAdCallback(activity))
                                .build());
    }
}
