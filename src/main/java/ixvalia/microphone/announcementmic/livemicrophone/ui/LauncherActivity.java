/*
 * Runs the launch screen: a circular bar animates from 0 to 100 over two seconds, and the ad
 * config is read from the "admodel" preferences into the static adConfig that other screens read.
 * It then resolves a Firebase Realtime Database instance, builds a reference to the "user" path
 * and registers UserDataListener there. When there is no connected network, it opens
 * SplashActivity after two seconds and finishes. When the network is up, onCreate itself does not
 * navigate.
 */
package ixvalia.microphone.announcementmic.livemicrophone.ui;

import a5.k_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ixvalia.microphone.announcementmic.livemicrophone.R;

import callbacks.LauncherProgressFormatter;
import callbacks.ProgressAnimatorListener;
import callbacks.UserDataListener;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import l4.c_2;

import model.AdConfig;

import n2.r_2;

import s4.d_2;
import s4.g_2;
import s4.h_2;
import s4.m_2;

import x4.j_2;
import x4.l_2;
import x4.r0_2;
import x4.v0_2;
import x4.y_2;

public class LauncherActivity extends AppCompatActivity {

    public g_2 database;
    public d_2 databaseReference;
    public InterstitialAd interstitialAd;
    /**
     * Replaced as a whole in onCreate. RecordedScreen, ExitActivity and PolicyActivity read their
     * ad ids and privacy URL from it.
     */
    public static AdConfig adConfig = new AdConfig();

    /**
     * Back is ignored while the launch screen runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);

        /** Progressbar **/
        CircleProgressBar line_progress = findViewById(R.id.line_progress);
        line_progress.setProgressFormatter(new LauncherProgressFormatter(this));

        // A single 0 to 100 run over 2,000 ms, with each value passed to the bar through
        // ProgressAnimatorListener.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ProgressAnimatorListener(this, line_progress));
        valueAnimator.setRepeatCount(0);
        valueAnimator.setDuration(2000);
        valueAnimator.start();

        /** Get All Data From Local Db **/
        AdConfig temp = new AdConfig();
        // Every missing key reads as "", never null.
        SharedPreferences preferences = getSharedPreferences("admodel", Context.MODE_PRIVATE);
        // Each preference key goes into the setter of the same name on temp. temp is filled
        // completely before the one assignment that replaces adConfig.
        String value = preferences.getString("adMobAppID", "");
        temp.setAdMobAppID(value);

        value = preferences.getString("adMobInter", "");
        temp.setAdMobInter(value);

        value = preferences.getString("adMobBanner", "");
        temp.setAdMobBanner(value);

        value = preferences.getString("adMobNative", "");
        temp.setAdMobNative(value);

        value = preferences.getString("fbInter", "");
        temp.setFbInter(value);

        value = preferences.getString("fbBanner", "");
        temp.setFbBanner(value);

        value = preferences.getString("fbNative", "");
        temp.setFbNative(value);

        value = preferences.getString("fbNativeBanner", "");
        temp.setFbNativeBanner(value);

        value = preferences.getString("privacy", "");
        temp.setPrivacy(value);

        value = preferences.getString("moreapps", "");
        temp.setMoreapps(value);

        adConfig = temp;

        /*** get Firebase **/
        // resolve the database URL from the app's options
        c_2 firebaseApp = c_2.c();
        firebaseApp.a();
        String databaseUrl = firebaseApp.c.c;
        if (databaseUrl == null) {
            firebaseApp.a();
            if (firebaseApp.c.g == null) {
                throw new s4.c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.a();
            databaseUrl = "https://" + firebaseApp.c.g + "-default-rtdb.firebaseio.com";
        }
        g_2 firebaseDatabase;
        // Validation and the instance lookup run under the class lock.
        synchronized (g_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new s4.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            r_2.k(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            h_2 databaseComponent = firebaseApp.d.a(h_2.class);
            r_2.k(databaseComponent, "Firebase Database component is not present.");
            a5.f_2 parsedUrl = k_2.e(databaseUrl);
            // A URL that points below the database root, for example one ending in "/x", is
            // rejected here.
            if (!parsedUrl.b.isEmpty()) {
                throw new s4.c_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            firebaseDatabase = databaseComponent.a(parsedUrl.a);
        }
        database = firebaseDatabase;
        // create the repository on first use
        synchronized (firebaseDatabase) {
            // The instance lock means two callers can't both create the repository.
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = y_2.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        databaseReference = new d_2(firebaseDatabase.c, l_2.f);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // reference to the "user" node
        m_2 rootQuery = databaseReference;
        if (rootQuery.b.isEmpty()) {
            a5.l_2.b("user");
        } else {
            a5.l_2.a("user");
        }
        // userPath is the root reference's path with "user" appended, and userReference points at
        // it.
        l_2 userPath = rootQuery.b.o(new l_2("user"));
        m_2 userReference = new d_2(rootQuery.a, userPath);

        // register the value listener on the "user" node
        UserDataListener userDataListener = new UserDataListener(this);
        r0_2 registration = new r0_2(userReference.a, userDataListener, new c5.k_2(userReference.b, userReference.c));
        v0_2 registrationManager = v0_2.b;
        // All edits to the shared registration map happen under the lock on that map.
        synchronized (registrationManager.a) {
            List<j_2> registrations = registrationManager.a.get(registration);
            // Registrations are grouped in lists keyed by the registration, and the list is
            // created on first use.
            if (registrations == null) {
                registrations = new ArrayList<>();
                registrationManager.a.put(registration, registrations);
            }
            registrations.add(registration);
            // When registration.f.b() is false, the registration is also filed under a second key
            // built from the default spec for f.a.
            if (!registration.f.b()) {
                c5.k_2 defaultSpec = c5.k_2.a(registration.f.a);
                r0_2 defaultRegistration = new r0_2(registration.d, registration.e, defaultSpec);
                List<j_2> defaultRegistrations = registrationManager.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registrationManager.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            // The registration is marked and linked to the manager while the lock is still held.
            registration.c = true;
            k_2.d(!registration.a(), "");
            k_2.d(registration.b == null, "");
            registration.b = registrationManager;
        }
        // The reference and the new registration are then handed to the repository's m method.
        userReference.a.m(new s4.l_2(userReference, registration));

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Offline means either no active network or an active network that isn't connected.
        boolean isInternetAvailable = activeNetwork != null && activeNetwork.isConnected();
        if (!isInternetAvailable){
            final Handler handler = new Handler();
            // The 2,000 ms delay matches the bar's animation, so SplashActivity opens as the bar
            // reaches 100. finish removes the launcher from the back stack.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent=new Intent(LauncherActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

}
