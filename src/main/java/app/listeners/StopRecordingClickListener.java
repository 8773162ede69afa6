/*
 * Click handler that, if RealLivemic is recording, stops the recording and unregisters its noisy
 * receiver, and then finishes the activity whether or not it was recording.
 */
package app.listeners;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RealLivemic;

public class StopRecordingClickListener implements View.OnClickListener {
    public final RealLivemic activity;

    public StopRecordingClickListener(RealLivemic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isRecording) {
            activity.stopRecording();
            activity.unregisterReceiver(activity.noisyReceiver);
        }
        activity.finish();
    }
}
