/*
 * Click handler that sends a button press in RecordedScreen through its onBackPressed, so it acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

public class RecordedScreenBackListener implements View.OnClickListener {
    public final RecordedScreen screen;

    public RecordedScreenBackListener(RecordedScreen recordedScreen) {
        this.screen = recordedScreen;
    }

    @Override
    public void onClick(View v) {
        screen.onBackPressed();
    }
}
