/*
 * Listens for events on MainActivity's Admob interstitial and has MainActivity reload it once a
 * shown ad is closed; failure, load and open events add nothing to AdListener's own behavior.
 */
package app.listeners;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;

import com.google.android.gms.ads.AdListener;

public class AdClosedListener extends AdListener {
    public final MainActivity activity;

    public AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        MainActivity.reloadInterstitial(activity);
    }


    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
