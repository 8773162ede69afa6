/*
 * Turns one database read into the launcher's outcome. With data, it copies ten keys into the
 * preferences and a new AdConfig; on cancel, it changes neither. Either way it opens
 * SplashActivity and finishes the launcher.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;
import ixvalia.microphone.announcementmic.livemicrophone.ui.SplashActivity;

import model.AdConfig;

import s4.DataSnapshot;
import s4.DatabaseError;
import s4.ValueEventListener;

/**
 * Receives the database's "user" node: saves it to the "admodel" preferences under the keys
 * LauncherActivity reads, replaces LauncherActivity.adConfig whole and opens the start screen.
 */
public class UserDataListener implements ValueEventListener {
    public final LauncherActivity activity;

    public UserDataListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        AdConfig temp = new AdConfig();
        // One editor collects all ten puts and is applied once below, so the keys are written
        // together.
        SharedPreferences.Editor editor = activity.getSharedPreferences("admodel", Context.MODE_PRIVATE).edit();
        temp.setAdMobAppID(read(snapshot, "adMobAppID", editor));
        temp.setAdMobInter(read(snapshot, "adMobInter", editor));
        temp.setAdMobBanner(read(snapshot, "adMobBanner", editor));
        temp.setAdMobNative(read(snapshot, "adMobNative", editor));
        temp.setFbInter(read(snapshot, "fbInter", editor));
        temp.setFbBanner(read(snapshot, "fbBanner", editor));
        temp.setFbNative(read(snapshot, "fbNative", editor));
        temp.setFbNativeBanner(read(snapshot, "fbNativeBanner", editor));
        temp.setPrivacy(read(snapshot, "privacy", editor));
        temp.setMoreapps(read(snapshot, "moreapps", editor));
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        // Assigned only after every field is set, so the previous config stays in place until the
        // new one is whole.
        LauncherActivity.adConfig = temp;
        openStartScreen();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read leaves both the preferences and adConfig as they were; the test for a
        // refused read checks this.
        openStartScreen();
    }

    /**
     * The node's value under key, also put into the editor; a missing key reads as "", as in
     * LauncherActivity.
     */
    public static String read(DataSnapshot snapshot, String key, SharedPreferences.Editor editor) {
        Object value = snapshot.child(key).getValue();
        // Any non-null value is kept as its toString text.
        String text = value == null ? "" : value.toString();
        editor.putString(key, text);
        return text;
    }

    public void openStartScreen() {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // Finishing removes the launcher from the back stack, so back from the start screen does
        // not return to it.
        activity.finish();
    }
}
