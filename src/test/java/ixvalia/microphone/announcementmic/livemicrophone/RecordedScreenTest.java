/*
 * Checks RecordedScreen's list of saved recordings in Robolectric. Before each test, four files of
 * chosen sizes with staggered timestamps go into the recordings folder, each with a duration
 * registered on the shadow metadata retriever, and every shadow MediaPlayer is set to report a
 * 3000 ms track. Each test builds the activity, then forces a layout through row() so the
 * RecyclerView binds rows it can read. The tests share the static RecordedScreen.mediaPlayer and
 * read the adapter's playingPosition, where -1 means no row is playing.
 */
package ixvalia.microphone.announcementmic.livemicrophone;

import static ixvalia.microphone.announcementmic.livemicrophone.LiveMicTest.shownResource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordedScreenTest {
    /** Saved recordings, oldest first, with their sizes in bytes. */
    private static final String[] NAMES = {"a.3gp", "b.3gp", "c.3gp", "d.3gp"};
    /**
     * The sizes straddle unit edges and pair with the texts expected in the first test: 1024 gives
     * "1024 B", 1025 gives "1 KB", 1048576 gives "1024 KB" and 1048577 gives "1 MB". A larger unit
     * shows only once the count passes 1024 of the smaller one.
     */
    private static final long[] SIZES = {1024, 1025, 1048576, 1048577};

    @Before
    public void saveRecordings() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "RecordedLiveMicroPhone");
        folder.mkdirs();
        for (int i = 0; i < NAMES.length; i++) {
            File file = new File(folder, NAMES[i]);
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(SIZES[i]);
            }
            // Each file is one minute newer than the one before, so d.3gp is the newest and is
            // listed first.
            file.setLastModified(1_700_000_000_000L + i * 60_000L);
            // Durations are 65000, 130000, 195000 and 260000 ms for a to d. The shadow matches
            // metadata by data source, so only a retriever given this same path URI sees them.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(file.getPath())), MediaMetadataRetriever.METADATA_KEY_DURATION, (i + 1) * 65000 + "");
        }
        // Every player reports a 3000 ms duration, which sets the seek bar's max and the point
        // where playback completes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * A measure and layout pass at 540x960 lets the RecyclerView attach rows. Without it,
     * findViewHolderForAdapterPosition returns null. The pass runs on each call, so the rows read
     * are the current ones.
     */
    private static RecordedScreen.RecordingsAdapter.RecordingViewHolder row(RecordedScreen screen, int position) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 540, 960);
        return (RecordedScreen.RecordingsAdapter.RecordingViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listsRecordingsNewestFirstWithSizeAndDuration() throws Exception {
        // A subfolder isn't listed; a file that isn't audio is, with no duration, and doesn't play.
        File folder = new File(Environment.getExternalStorageDirectory(), "RecordedLiveMicroPhone");
        new File(folder, "old").mkdir();
        File notes = new File(folder, "notes.txt");
        try (RandomAccessFile out = new RandomAccessFile(notes, "rw")) {
            out.setLength(12);
        }
        // The notes file is older than every recording, so it lands last, at position 4.
        notes.setLastModified(1_600_000_000_000L);
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(notes.getPath())), new IOException("not audio"));

        RecordedScreen screen = Robolectric.buildActivity(RecordedScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.listRecyclerview);
        // Five items: the four recordings plus notes.txt, while the "old" subfolder is left out.
        assertEquals(5, list.getAdapter().getItemCount());
        RecordedScreen.RecordingsAdapter.RecordingViewHolder notesRow = row(screen, 4);
        assertEquals("notes.txt", text(notesRow.nameText));
        assertEquals("", text(notesRow.durationText));
        // Preparing notes.txt throws the IOException registered above, so no row starts playing.
        notesRow.playButton.performClick();
        assertEquals(-1, screen.adapter.playingPosition);
        String[] sizes = {"1 MB", "1024 KB", "1 KB", "1024 B"};
        for (int position = 0; position < 4; position++) {
            RecordedScreen.RecordingsAdapter.RecordingViewHolder holder = row(screen, position);
            // Newest first: position 0 holds NAMES[3], which is d.3gp.
            assertEquals(NAMES[3 - position], text(holder.nameText));
            assertEquals(sizes[position], text(holder.sizeText));
            // For position 0 this is 4 * 65000 = 260000 ms, the duration of d.3gp.
            assertEquals(RecordedScreen.formatDuration((4 - position) * 65000), text(holder.durationText));
        }
        // a.3gp at 65000 ms pins the format apart from formatDuration: one minute and five
        // seconds, with the seconds padded.
        assertEquals("1:05", text(row(screen, 3).durationText));
    }

    @Test
    public void rowButtonPlaysPausesResumesAndCompletionResetsTheRow() {
        RecordedScreen screen = Robolectric.buildActivity(RecordedScreen.class).setup().get();
        RecordedScreen.RecordingsAdapter.RecordingViewHolder holder = row(screen, 1);
        holder.playButton.performClick();
        assertTrue(RecordedScreen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shownResource(holder.playButton));
        assertTrue(holder.seekBar.isEnabled());
        // The seek bar's max is the player's 3000 ms duration.
        assertEquals(3000, holder.seekBar.getMax());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Progress ticks move the bar with the playback position; the 100 ms tolerance allows for
        // the tick interval.
        assertEquals(1000, holder.seekBar.getProgress(), 100);
        holder.seekBar.setProgress(2000);
        // Releasing the bar seeks the player to its progress, and idle() runs the work that was
        // posted.
        holder.onStopTrackingTouch(holder.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, RecordedScreen.mediaPlayer.getCurrentPosition());

        holder.playButton.performClick();
        assertFalse(RecordedScreen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownResource(holder.playButton));
        holder.playButton.performClick();
        assertTrue(RecordedScreen.mediaPlayer.isPlaying());

        // Playback resumes at 2000 ms, so 1100 ms passes the 3000 ms end. Completion then releases
        // the player, clears the static field and resets the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(RecordedScreen.mediaPlayer);
        assertEquals(R.drawable.play, shownResource(holder.playButton));
        assertFalse(holder.seekBar.isEnabled());
        assertEquals(0, holder.seekBar.getProgress());
        assertEquals(-1, screen.adapter.playingPosition);
    }

    @Test
    public void backPausesPlaybackAndClosesAndTheProgressTicksEnd() {
        ActivityController<RecordedScreen> controller = Robolectric.buildActivity(RecordedScreen.class).setup();
        RecordedScreen screen = controller.get();
        row(screen, 0).playButton.performClick();
        screen.findViewById(R.id.iv_back).performClick();
        assertFalse(RecordedScreen.mediaPlayer.isPlaying());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        // After destroy, the progress handler holds no pending 1845 message, so ticks do not
        // outlive the screen.
        assertFalse(screen.adapter.progressHandler.hasMessages(1845));
    }

    @Test
    public void durationsDropSubSecondsAndShowHoursFromOneHour() {
        // Sub-second parts are cut off, so 999 ms gives "0:00"; seconds always take two digits.
        assertEquals("0:00", RecordedScreen.formatDuration(999));
        assertEquals("0:09", RecordedScreen.formatDuration(9999));
        assertEquals("59:59", RecordedScreen.formatDuration(3599999));
        // From one hour, the hours lead and the minutes stay unpadded: 3600000 ms gives "1:0:00".
        assertEquals("1:0:00", RecordedScreen.formatDuration(3600000));
    }
}
