/*
 * Runs when RecordedScreen's shared static MediaPlayer finishes a recording. It resets the
 * selected row's holder through the adapter, releases and clears the player, and clears the
 * adapter's playing position.
 */
package app.listeners;

import android.media.MediaPlayer;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordedScreen.RecordingsAdapter adapter;

    public PlaybackCompletionListener(RecordedScreen.RecordingsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        RecordedScreen.RecordingsAdapter.RecordingViewHolder current = adapter.selectedHolder;
        if (current != null) {
            adapter.resetHolder(current);
        }
        RecordedScreen.mediaPlayer.release();
        RecordedScreen.mediaPlayer = null;
        // -1 marks that no row is playing.
        adapter.playingPosition = -1;
    }
}
