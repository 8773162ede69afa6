/*
 * Home screen that goes fullscreen without a title bar and loads two ads, each with its unit id
 * taken from LauncherActivity.adConfig. One is a native content ad shown in the admob_native
 * frame, and the other is an interstitial. The real and announce image buttons hand their clicks
 * to RealLivemicClickListener and AnnounceClickListener, which receive this activity.
 * populateContentAdView binds a loaded content ad into its view. loadInterstitial starts a request
 * only when no interstitial is loaded, and reloadInterstitial lets outside callers trigger it.
 */
package ixvalia.microphone.announcementmic.livemicrophone.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvalia.microphone.announcementmic.livemicrophone.R;
import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import app.listeners.AdClosedListener;
import app.listeners.AnnounceClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.RealLivemicClickListener;
import app.listeners.SilentAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public ImageView announceButton, realButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.homelayout);

        FrameLayout frameLayout = findViewById(R.id.admob_native);
        // LauncherActivity.adConfig must already be set when this screen is created, since its
        // unit id is read here.
        AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.adConfig.getAdMobNative());
        // Loaded content ads are passed to NativeAdLoadedListener together with the frame that
        // should show them.
        builder.forContentAd(new NativeAdLoadedListener(this,frameLayout));


        // Video in native ads starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
               .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load events go to SilentAdListener, and the request is sent immediately.
        AdLoader adLoader = builder.withAdListener(new SilentAdListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());




        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(LauncherActivity.adConfig.getAdMobInter());
        // AdClosedListener gets the interstitial's events. The first load starts at once, and
        // later loads go through loadInterstitial.
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadInterstitial();
        realButton = findViewById(R.id.real);
        announceButton = findViewById(R.id.announce);
        realButton.setOnClickListener(new RealLivemicClickListener(this));
        announceButton.setOnClickListener(new AnnounceClickListener(this));
    }







    /**
     * Registers each asset view by id, fills the text views from the ad, and calls setNativeAd
     * last, after all asset views are set. The layout must use TextViews for headline, body, call
     * to action and advertiser, and ImageViews for image and logo, or the casts fail.
     */
    public static void populateContentAdView(NativeContentAd nativeContentAd,
                                              NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView)adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());




        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. With no images, the image view keeps whatever the layout
        // gave it.
        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo is hidden with INVISIBLE, so its space in the layout is kept.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView)adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeContentAd);
    }

    public final void loadInterstitial() {
        // A request is made only when isLoaded is false, so a ready ad is never replaced.
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Static entry point so that code holding the activity can start another interstitial load.
     */
    public static void reloadInterstitial(MainActivity activity){
        activity.loadInterstitial();
    }

  }
