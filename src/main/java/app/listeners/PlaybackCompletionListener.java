package app.listeners;

import android.media.MediaPlayer;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordedScreen.PlayerState playerState;

    public PlaybackCompletionListener(RecordedScreen.PlayerState playerState) {
        this.playerState = playerState;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        RecordedScreen.PlayerState.PlayerEntry current = playerState.current;
        if (current != null) {
            // Resets the finished track's entry, if there is one, before the player is released.
            playerState.stopTrack(current);
        }
        // The player is static and shared, so it is released and nulled here. An index of -1 marks
        // that nothing is playing.
        RecordedScreen.mediaPlayer.release();
        RecordedScreen.mediaPlayer = null;
        playerState.playingIndex = -1;
    }
}
