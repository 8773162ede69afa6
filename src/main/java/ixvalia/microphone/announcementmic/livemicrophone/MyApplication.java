/*
 * Application class that initialises the ad libraries when the process starts and provides a
 * helper that loads an adaptive banner into a given frame.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import f6.g2_2;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // After Audience Network is initialised, g2_2.J returns an object, and a, c, e, b and d
        // are called on it in that order with the values shown.
        g2_2.g_2 initBuilder = g2_2.J(this);
        initBuilder.a(false);
        initBuilder.c(g2_2.s_2.Notification);
        initBuilder.e(true);
        initBuilder.b(true);
        initBuilder.d();
    }
    /**
     * Converts screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.625 gives 411 dp. The context must be an Activity, or the cast fails.
     */
    public static AdSize adaptiveBannerSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (widthPixels / density));
    }

    /**
     * Each call creates a new AdView and clears the container right away. The banner is added only
     * once an ad loads, so the frame stays empty if loading fails.
     */
    public static void loadBanner(Context context, final FrameLayout container) {
        final AdView adView = new AdView(context);
        adView.setAdSize(adaptiveBannerSize(context));
        adView.setAdUnitId(LauncherActivity.adConfig.getAdMobBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (container != null) {
                    // Clearing again on load keeps a single banner in the frame.
                    container.removeAllViews();
                }
                container.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        if (container != null) {
            container.removeAllViews();
        }
    }



}
