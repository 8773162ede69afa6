/*
 * Runs RealLivemic on fake audio hardware: every AudioRecord the app opens reads bytes of 42, and
 * every AudioTrack write is collected in played. RecordThread reads and writes on its own thread,
 * so the shared lists are locked, and the tests poll until the expected microphones and sound
 * appear. Each test that starts the live loop also ends it, by a mic tap, back or the lifecycle,
 * because RecordThread.isrecord is static and shared by every thread. tearDownDevice then removes
 * the fakes.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.ImageView;

import audio.RecordThread;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RealLivemic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class LiveMicTest {
    /** Each microphone opened, as the source provider is asked on every read. */
    private final List<AudioRecord> microphones = new ArrayList<>();
    /** What reached the speaker. */
    private final List<byte[]> played = new ArrayList<>();
    /**
     * Called on the thread that writes to the track, so played is locked before the add.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, bytes, format) -> {
        synchronized (played) {
            played.add(bytes);
        }
    };

    @Before
    public void setUpDevice() {
        // The provider is asked on every read, so a record is added only the first time it is
        // seen. Its index in microphones is then the order in which the loops opened them.
        ShadowAudioRecord.setSourceProvider(record -> {
            synchronized (microphones) {
                if (!microphones.contains(record)) {
                    microphones.add(record);
                }
            }
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                    // Fills exactly the requested range and reports all of it read, so
                    // RecordThread always gets read > 0 and passes every buffer to the track.
                    Arrays.fill(audioData, offset, offset + size, (byte) 42);
                    return size;
                }
            };
        });
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDownDevice() {
        ShadowAudioRecord.clearSource();
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    private static ActivityController<RealLivemic> grantedLiveMic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(RealLivemic.class).setup();
    }

    private void waitForMicrophones(int count) throws InterruptedException {
        // Up to 500 polls of 10 ms. Locks are taken microphones first, then played; each callback
        // holds only one of them, so the nesting cannot deadlock. On timeout it returns quietly,
        // and the assertions that follow fail.
        for (int i = 0; i < 500; i++) {
            synchronized (microphones) {
                synchronized (played) {
                    if (microphones.size() >= count && !played.isEmpty()) {
                        return;
                    }
                }
            }
            Thread.sleep(10);
        }
    }

    static int shownResource(ImageView view) {
        // The resource id the drawable was created from, which tells tests which image the view
        // shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void micTapPlaysWhatTheMicrophoneHearsAndASecondTapEndsIt() throws Exception {
        RealLivemic liveMic = grantedLiveMic().get();
        liveMic.micButton.performClick();
        waitForMicrophones(1);
        assertTrue(liveMic.isRecording);
        assertEquals(R.drawable.real_time_mic_presed, shownResource(liveMic.micButton));
        // A first tap uses MIC as the source and 8-bit PCM as the encoding.
        assertEquals(MediaRecorder.AudioSource.MIC, microphones.get(0).getAudioSource());
        assertEquals(AudioFormat.ENCODING_PCM_8BIT, microphones.get(0).getAudioFormat());
        synchronized (played) {
            // A byte from the fake microphone reached the speaker unchanged.
            assertEquals(42, played.get(0)[0]);
        }

        RecordThread thread = liveMic.recordThread;
        liveMic.micButton.performClick();
        // Checked straight after the tap, so the loop's thread must have ended before the tap
        // returns.
        assertFalse(thread.isAlive());
        assertFalse(liveMic.isRecording);
        assertEquals(R.drawable.real_time_mic_unpresed, shownResource(liveMic.micButton));
    }

    @Test
    public void qualityAndSourceSwitchesRestartALiveLoopWithTheNewSetting() throws Exception {
        RealLivemic liveMic = grantedLiveMic().get();
        liveMic.micButton.performClick();
        waitForMicrophones(1);
        RecordThread first = liveMic.recordThread;

        // Toggling quality during a live loop ends that thread and starts another with the new
        // encoding, so the second microphone is 16-bit.
        liveMic.qualityView.performClick();
        assertFalse(first.isAlive());
        assertNotSame(first, liveMic.recordThread);
        assertEquals(R.drawable.ic_on, shownResource(liveMic.qualityView));
        waitForMicrophones(2);
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, microphones.get(1).getAudioFormat());

        liveMic.switchView.performClick();
        waitForMicrophones(3);
        // The source switch also restarts the loop. The third microphone uses VOICE_COMMUNICATION
        // and keeps the 16-bit quality chosen before.
        assertEquals(MediaRecorder.AudioSource.VOICE_COMMUNICATION, microphones.get(2).getAudioSource());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, microphones.get(2).getAudioFormat());
        // Ends the live loop so no thread outlives the test.
        liveMic.micButton.performClick();
    }

    @Test
    public void deniedMicrophoneClosesTheScreen() {
        // Built without the grant, so setup itself asks for RECORD_AUDIO.
        RealLivemic liveMic = Robolectric.buildActivity(RealLivemic.class).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(liveMic).getLastRequestedPermission()
                .requestedPermissions[0]);
        // A denial closes the screen.
        liveMic.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(liveMic.isFinishing());
    }

    @Test
    public void unpluggedHeadphonesMuteTheMusicStreamWhileLive() throws Exception {
        RealLivemic liveMic = grantedLiveMic().get();
        liveMic.micButton.performClick();
        // The broadcast is delivered on the main looper, so the looper is idled before the check.
        liveMic.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        // STREAM_MUSIC is the stream RecordThread plays on, so muting it silences the live loop.
        assertTrue(liveMic.audioManager.isStreamMute(AudioManager.STREAM_MUSIC));
        liveMic.micButton.performClick();
    }

    @Test
    public void backOrLeavingStopsTheLiveLoop() throws Exception {
        RealLivemic liveMic = grantedLiveMic().get();
        liveMic.micButton.performClick();
        RecordThread thread = liveMic.recordThread;
        // The back arrow ends the loop's thread and finishes the screen.
        liveMic.findViewById(R.id.iv_back).performClick();
        assertFalse(thread.isAlive());
        assertTrue(liveMic.isFinishing());

        // A second activity shows leaving without back: pause and stop also end the thread and
        // clear isRecording.
        ActivityController<RealLivemic> controller = grantedLiveMic();
        controller.get().micButton.performClick();
        thread = controller.get().recordThread;
        controller.pause().stop();
        assertFalse(thread.isAlive());
        assertFalse(controller.get().isRecording);
    }
}
