/*
 * Shows a full-screen exit prompt with yes and no image buttons and ignores the back key. While it
 * is shown, it loads an AdMob native content ad whose unit id comes from LauncherActivity's static
 * config. The loaded ad goes to ContentAdLoadedListener together with the frame that holds it.
 * populateContentAd is a static helper that binds a content ad's headline, body, call to action,
 * advertiser, first image and logo to a NativeContentAdView.
 */
package ixvalia.microphone.announcementmic.livemicrophone.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvalia.microphone.announcementmic.livemicrophone.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import callbacks.ContentAdLoadedListener;
import callbacks.ExitAdListener;
import callbacks.ExitNoClickListener;
import callbacks.ExitYesClickListener;

public class ExitActivity extends AppCompatActivity {
    public ImageView noButton,yesButton;

    /**
     * Back is ignored here, so the prompt can only be left through its yes and no buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        FrameLayout frameLayout =
                findViewById(R.id.admob_native);

        AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.adConfig.getAdMobNative());
        // The loaded-ad listener receives this activity and the admob_native frame. Video in the
        // ad starts with sound, and ExitAdListener receives the loader's ad events.
        builder.forContentAd(new ContentAdLoadedListener(this, frameLayout))
            .withNativeAdOptions(
                new NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                            .setVideoOptions(new VideoOptions.Builder()
                                    .setStartMuted(false)
                                    .build()).build())
            .withAdListener(new ExitAdListener()).build().loadAd(new AdRequest.Builder().build());

        noButton = findViewById(R.id.exit_no);
        // Both button listeners receive this activity.
        noButton.setOnClickListener(new ExitNoClickListener(this));

        yesButton = findViewById(R.id.exit_yes);
        yesButton.setOnClickListener(new ExitYesClickListener(this));
    }

    /**
     * Requires the view to contain every listed id, with the text ids being TextViews and the
     * image and logo ids being ImageViews. Each asset view is registered first, then filled, and
     * setNativeAd is called last so the ad binds to views that are already registered and
     * populated.
     */
    public static void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // register the asset views with the ad view
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        //populate text
        ((TextView) adView.findViewById(R.id.contentad_headline)).setText(nativeContentAd.getHeadline());
        ((TextView) adView.findViewById(R.id.contentad_body)).setText(nativeContentAd.getBody());
        ((TextView) adView.findViewById(R.id.contentad_call_to_action)).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.findViewById(R.id.contentad_advertiser)).setText(nativeContentAd.getAdvertiser());

        //populate images
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.findViewById(R.id.contentad_image)).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logo = nativeContentAd.getLogo();
        if (logo == null) {
            // INVISIBLE hides the logo but keeps its space, so the layout doesn't shift.
            adView.findViewById(R.id.contentad_logo).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.findViewById(R.id.contentad_logo)).setImageDrawable(logo.getDrawable());
            adView.findViewById(R.id.contentad_logo).setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }
}
