/*
 * Click handler that sends a button press in AnnounceActivity through the activity's
 * onBackPressed, so it acts like the system back key.
 */
package app.listeners;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.AnnounceActivity;

public class BackButtonListener implements View.OnClickListener {
    public final AnnounceActivity activity;

    public BackButtonListener(AnnounceActivity announceActivity) {
        this.activity = announceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
