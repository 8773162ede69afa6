/*
 * Callbacks for the Facebook interstitial that AnnounceActivity loads before moving on to
 * RecordedScreen. When the ad loads, it is shown while the activity's progress dialog is up. If
 * loading fails or the ad is dismissed, the dialog is closed if it is visible and RecordedScreen
 * is started, so the user reaches that screen in either case.
 */
package app.listeners;

import android.content.Intent;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.AnnounceActivity;
import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdCallback implements InterstitialAdListener {
    public final AnnounceActivity activity;

    public InterstitialAdCallback(AnnounceActivity announceActivity) {
        this.activity = announceActivity;
    }

    public void onError(Ad ad, AdError adError) {
        // The isShowing check keeps dismiss from running on a dialog that is not on screen.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, RecordedScreen.class));
    }

    public void onAdLoaded(Ad ad) {
        activity.progressDialog.show();
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            if (activity.interstitialAd.isAdInvalidated()) {
                return;
            }
            activity.interstitialAd.show();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, RecordedScreen.class));
    }
}
