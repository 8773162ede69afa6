/*
 * Drives AnnounceActivity under Robolectric through its button row, its press-and-hold recording,
 * the save dialog, permissions, the recordings screen and back. Every test builds the activity
 * fresh, and most grant both permissions first so the first tap goes straight to recording. The
 * media shadows are set before each test, so players can prepare any path and fail as on a device
 * when misused. The shadow recorder writes no audio, so holdAndRelease writes the file itself at
 * outputPath before releasing. Assertions read the activity's own fields: buttons, players,
 * outputPath, dialog and views.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static ixvalia.microphone.announcementmic.livemicrophone.StartScreensTest.nextScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.AnnounceActivity;
import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AnnounceTest {
    /**
     * The order matters: the permission test compares the requested array against this exact
     * order.
     */
    private static final String[] BOTH = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Before
    public void everyRecordingPlays() {
        // Every data source gets a media length of 3000 ms and a preparation delay of 0, so
        // whatever path the activity hands its player can be prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Players act as on a device: a call on a released player throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    private static AnnounceActivity grantedRecorder() {
        // Granted before the activity is built, so onCreate and the first tap find both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        return Robolectric.buildActivity(AnnounceActivity.class).setup().get();
    }

    private static void assertEnabled(AnnounceActivity recorder, boolean record, boolean stop, boolean play, boolean reset) {
        // Buttons and expected flags pair by index, in the order record, stop, play, reset.
        Button[] buttons = {recorder.mRecordButton, recorder.mStopButton, recorder.mPlayButton, recorder.mResetButton};
        boolean[] expected = {record, stop, play, reset};
        for (int i = 0; i < buttons.length; i++) {
            // The button's label is the failure message, so a failure names the wrong button.
            assertEquals(buttons[i].getText().toString(), expected[i], buttons[i].isEnabled());
        }
    }

    private static void touch(AnnounceActivity recorder, int action) {
        // Down time, event time, x, y and meta state are all 0; only the action differs between
        // calls.
        recorder.demoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Press and hold, as the recorder writes no file here, the test puts one in its place. */
    private static File holdAndRelease(AnnounceActivity recorder, String content) throws Exception {
        touch(recorder, MotionEvent.ACTION_DOWN);
        assertTrue(recorder.animation.isRunning());
        // Read only after ACTION_DOWN, since each press records under its own path, as the second
        // press in the hold test shows.
        File recording = new File(recorder.outputPath);
        Files.write(recording.toPath(), content.getBytes());
        touch(recorder, MotionEvent.ACTION_UP);
        assertFalse(recorder.animation.isRunning());
        // Releasing plays the take at once, before any dialog button is pressed.
        assertTrue(recorder.mMediaPlayer.isPlaying());
        return recording;
    }

    private static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "RecordedLiveMicroPhone");
    }

    /**
     * Traces the enabled flags through one cycle: record leaves only stop on; stop turns record
     * and play on; play turns play and reset on; reset returns to record and play.
     */
    @Test
    public void buttonsStepThroughRecordStopPlayReset() {
        AnnounceActivity recorder = grantedRecorder();
        assertEnabled(recorder, true, false, false, false);
        recorder.mRecordButton.performClick();
        // Kept so the end of the test can check that this very recorder was released.
        MediaRecorder used = recorder.mMediaRecorder;
        assertEnabled(recorder, false, true, false, false);
        // .tmpLiveMicroPhone marks the working path, apart from savedFolder(), where saved copies
        // go.
        assertTrue(recorder.outputPath.contains(".tmpLiveMicroPhone"));
        recorder.mStopButton.performClick();
        assertEnabled(recorder, true, false, true, false);
        recorder.mPlayButton.performClick();
        // While playing, record stays off, and play stays on so it can be tapped again.
        assertEnabled(recorder, false, false, true, true);
        MediaPlayer first = recorder.mMediaPlayer;
        assertTrue(first.isPlaying());
        // A second tap plays anew and lets the first player go.
        recorder.mPlayButton.performClick();
        // END is the shadow's state after release(), so the old player is fully let go, not just
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = recorder.mMediaPlayer;
        recorder.mResetButton.performClick();
        assertEnabled(recorder, true, false, true, false);
        // Reset releases both the current player and the recorder from the record step.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(used).getState());
    }

    @Test
    public void aRecordingThatCannotBeOpenedIsNotPlayed() {
        AnnounceActivity recorder = grantedRecorder();
        recorder.mRecordButton.performClick();
        recorder.mStopButton.performClick();
        // Only this path's setDataSource throws, so the failure happens while the player is
        // loaded; the IOException message is only a label.
        ShadowMediaPlayer.addException(DataSource.toDataSource(recorder.outputPath), new IOException("empty recording"));
        recorder.mPlayButton.performClick();
        // The failed load must leave the player not playing instead of ending the tap with an
        // exception.
        assertFalse(recorder.mMediaPlayer.isPlaying());
        assertEquals("Recording Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holdToTalkPlaysTheRecordingAndSaveCopiesIt() throws Exception {
        AnnounceActivity recorder = grantedRecorder();
        File recording = holdAndRelease(recorder, "first");
        // After a hold, the row matches the state after tapping play: play and reset on, record
        // and stop off.
        assertEnabled(recorder, false, false, true, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // imgsaverecorder saves: the dialog closes, a toast confirms, and a copy with the same
        // file name lands in savedFolder().
        dialog.findViewById(R.id.imgsaverecorder).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Recording Saved Successfully!!", ShadowToast.getTextOfLatestToast());
        File saved = new File(savedFolder(), recording.getName());
        assertEquals("first", new String(Files.readAllBytes(saved.toPath())));
        // Saving copies, so the working file is kept.
        assertTrue(recording.exists());

        // A later press records under a new name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        // The main looper's clock is moved 5 ms on before this press, and the new take must be a
        // different File from the first.
        assertFalse(recording.equals(holdAndRelease(recorder, "second")));
        dialog = ShadowDialog.getLatestDialog();
        // txt_nothanks here, like closedialog below, closes the dialog without saving.
        dialog.findViewById(R.id.txt_nothanks).performClick();
        assertFalse(dialog.isShowing());
        holdAndRelease(recorder, "third");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closedialog).performClick();
        assertFalse(dialog.isShowing());
        // Only the first take was saved, and its copy still holds "first", so the later takes
        // neither added a file nor overwrote one.
        assertArrayEquals(new String[] {recording.getName()}, savedFolder().list());
        assertEquals("first", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void withoutPermissionsATapAsksForBothAndTheAnswerIsToasted() {
        // No grants here, so the tap must ask for permission instead of recording.
        AnnounceActivity recorder = Robolectric.buildActivity(AnnounceActivity.class).setup().get();
        recorder.mRecordButton.performClick();
        assertArrayEquals(BOTH, shadowOf(recorder).getLastRequestedPermission().requestedPermissions);
        // Asking leaves the row unchanged: the record button stays the only one enabled.
        assertEnabled(recorder, true, false, false, false);

        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Called directly with request code 1. One denied entry, here RECORD_AUDIO as the second
        // of the two, is enough for "Permission Denied".
        recorder.onRequestPermissionsResult(1, BOTH, new int[] {granted, denied});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        recorder.onRequestPermissionsResult(1, BOTH, new int[] {granted, granted});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsShowsTheDialogThenOpensTheRecordingsWhenNoAdFills() {
        AnnounceActivity recorder = grantedRecorder();
        // The dialog is up as soon as the click returns.
        recorder.myCreationView.performClick();
        assertTrue(recorder.progressDialog.isShowing());
        // idle() runs what the click posted. With no ad shown, the dialog closes and
        // RecordedScreen starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.progressDialog.isShowing());
        assertEquals(RecordedScreen.class.getName(), nextScreen(recorder));
    }

    @Test
    public void backWhilePlayingStopsPlaybackAndCloses() {
        AnnounceActivity recorder = grantedRecorder();
        recorder.mRecordButton.performClick();
        recorder.mStopButton.performClick();
        recorder.mPlayButton.performClick();
        // Back while playing releases the player to END as well as finishing the screen.
        recorder.findViewById(R.id.iv_back).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(recorder.mMediaPlayer).getState());
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void backAfterResetClosesAndReleasesTheRecorderStillRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        ActivityController<AnnounceActivity> controller = Robolectric.buildActivity(AnnounceActivity.class).setup();
        AnnounceActivity recorder = controller.get();
        recorder.mRecordButton.performClick();
        recorder.mStopButton.performClick();
        recorder.mPlayButton.performClick();
        recorder.mResetButton.performClick();
        // A second record after reset leaves a recorder running when back is pressed.
        recorder.mRecordButton.performClick();
        recorder.findViewById(R.id.iv_back).performClick();
        assertTrue(recorder.isFinishing());
        // Drives the rest of the lifecycle. Back only starts finishing, and the recorder must be
        // released by the time destroy returns.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder.mMediaRecorder).getState());
    }
}
