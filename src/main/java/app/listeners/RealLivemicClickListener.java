/*
 * Click handler on MainActivity that opens the RealLivemic screen and then shows MainActivity's
 * interstitial over it, but only when that ad exists and has finished loading.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;
import ixvalia.microphone.announcementmic.livemicrophone.Activity.RealLivemic;

import com.google.android.gms.ads.InterstitialAd;

public class RealLivemicClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RealLivemicClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RealLivemic.class));

        InterstitialAd interstitialAd = activity.interstitialAd;
        // A null or unloaded ad just returns, because the screen has already been started.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return;
        }
        activity.interstitialAd.show();
    }
}
