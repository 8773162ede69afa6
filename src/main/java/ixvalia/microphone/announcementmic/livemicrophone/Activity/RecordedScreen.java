/*
 * Lists the regular files in a fixed folder on external storage as rows and plays one at a time
 * through a single shared static MediaPlayer. onCreate builds a RecordingItem for each file, sorts
 * the list with RecordingDateComparator, reverses it and hands it to RecordingsAdapter. In the
 * adapter, playingPosition and selectedHolder mark the chosen row. A click either swaps in a new
 * player for another row or toggles pause and start on the current one. updateProgress then syncs
 * that row's seek bar and starts or stops a chain of 100 ms handler ticks, sent as message 1845,
 * which handleMessage uses to move the bar. Back press resets the player, and onDestroy cancels
 * the tick chain.
 */
package ixvalia.microphone.announcementmic.livemicrophone.Activity;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PlaybackCompletionListener;
import app.listeners.RecordedScreenBackListener;
import app.listeners.RecordingDateComparator;

import ixvalia.microphone.announcementmic.livemicrophone.R;
import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import model.RecordingItem;

public class RecordedScreen extends AppCompatActivity {

    /**
     * Built in onCreate and then given to the adapter as its items, so both fields refer to the
     * same list object.
     */
    public ArrayList<RecordingItem> recordings;
    public RecyclerView recyclerView;
    public RecordingsAdapter adapter;
    public AdView adView;

    /**
     * The one player used by every row and by onBackPressed. onClick releases it and assigns a new
     * one for each newly chosen file, and it is left null when that create fails.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Splits millis into whole hours, minutes and seconds. Hours appear only when above zero,
     * minutes are not padded, and seconds are padded to two digits. Example: 3,725,000 ms gives 1
     * h, remainder 125,000, then 2 min, remainder 5,000, then 5 s, which is "1:2:05". 65,000 ms
     * gives "1:05".
     */
    public static String formatDuration(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        String duration = "";
        if (hours > 0) {
            duration = hours + ":";
        }

        duration += minutes + ":";

        if (seconds < 10) {
            duration += "0";
        }

        duration += seconds;

        return duration;
    }

    @Override
    public void onBackPressed() {
        // Stops playback before leaving. reset returns the shared player to its idle state, so
        // nothing keeps sounding after this screen closes.
        if (mediaPlayer != null){
            mediaPlayer.pause();
            mediaPlayer.reset();
        }
        finish();
        BackPressHandler.afterBackPressed();
    }

    @Override
    public void onDestroy() {
        // The progress ticks reschedule themselves, so they are removed when the screen goes.
        adapter.progressHandler.removeMessages(1845);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_screen);
        /** FACEBOOK BANNER **/
        adView = new AdView(this, LauncherActivity.adConfig.getFbBanner(), AdSize.BANNER_HEIGHT_50);
        // The banner's placement id comes from the static config that LauncherActivity fills from
        // its saved preferences.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        findViewById(R.id.iv_back).setOnClickListener(new RecordedScreenBackListener(this));

        recyclerView = findViewById(R.id.listRecyclerview);

        recordings = new ArrayList<>();
        // mkdirs creates the folder when it is absent. Its result isn't checked; a folder that
        // still can't be listed is handled below.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "RecordedLiveMicroPhone";
        File folder = new File(path);
        folder.mkdirs();
        File[] files = folder.listFiles();
        // listFiles() returns null when the path can't be listed, and that case leaves the list
        // empty. Entries that aren't regular files, such as subfolders, aren't listed.
        if (files!=null && files.length>0) {
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isFile()) {
                    continue;
                }
                RecordingItem recording = new RecordingItem();
                // The file's last-modified time becomes the item's date, which is what
                // RecordingDateComparator receives.
                recording.setDate(new Date(files[i].lastModified()));
                recording.setPath(files[i].getPath());
                recordings.add(recording);
            }
        }

        // Sorting and then reversing shows the rows in the opposite order to the one the
        // comparator defines.
        Collections.sort(recordings, new RecordingDateComparator(this));
        adapter = new RecordingsAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        Collections.reverse(recordings);
        // The items are set after setAdapter, so notifyDataSetChanged is what makes the list draw
        // them.
        adapter.items = recordings;
        adapter.notifyDataSetChanged();
    }
    /**
     * playingPosition is the adapter position of the chosen row, or -1 when none is chosen.
     * selectedHolder is the row view the progress ticks write into, and it may be null after that
     * view is recycled.
     */
    public class RecordingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Handler.Callback {
        /**
         * Holds one row's views and serves as that row's click listener and seek-bar listener.
         */
        public class RecordingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                SeekBar.OnSeekBarChangeListener {
            public TextView nameText;
            public TextView sizeText;
            public TextView durationText;
            public ImageView playButton;
            public SeekBar seekBar;

            public RecordingViewHolder(View view) {
                super(view);
                this.nameText = view.findViewById(R.id.audioname);
                this.sizeText = view.findViewById(R.id.audiosize);
                this.playButton = view.findViewById(R.id.playaudio);
                this.durationText = view.findViewById(R.id.audioduration);
                this.seekBar = view.findViewById(R.id.seekbaradapter);
                this.playButton.setOnClickListener(this);
                this.seekBar.setOnSeekBarChangeListener(this);
            }

            @Override
            public void onClick(View view) {

                // Before any row is chosen, playingPosition is -1, so the first click always takes
                // this branch. Clicking a different row builds a new player, while clicking the
                // same row only toggles pause and start.
                if (getAdapterPosition() != RecordingsAdapter.this.playingPosition) {
                    RecordingsAdapter.this.playingPosition = getAdapterPosition();
                    if (mediaPlayer != null) {
                        if (RecordingsAdapter.this.selectedHolder != null) {
                            // The old row's bar and icon are cleared, and its ticks stopped,
                            // before the player they track is released.
                            RecordingsAdapter.this.resetHolder(selectedHolder);
                        }
                        mediaPlayer.release();

                    }

                    //ADD NEW PLAYER
                    RecordingsAdapter.this.selectedHolder = this;
                    String path = RecordingsAdapter.this.items.get(RecordingsAdapter.this.playingPosition).getPath();
                    mediaPlayer = MediaPlayer.create(RecordingsAdapter.this.getRecordedScreen()
                            .getApplicationContext(), Uri.parse(path));
                    // create returns null for a file it can't play, and then no row is playing.
                    if (mediaPlayer == null) {
                        RecordingsAdapter.this.playingPosition = -1;
                        return;
                    }
                    // The completion listener is given this adapter.
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(RecordingsAdapter.this));
                    mediaPlayer.start();
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                // Refreshes the bar for the new play state and either keeps the tick chain going
                // or stops it.
                RecordingsAdapter.this.updateProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The ticks' own setProgress calls pass
                // fromUser as false, so they don't seek the player back to the position they just
                // read.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // the seek bar's range is the track length in milliseconds
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        }

        public Activity activity;
        public ArrayList<RecordingItem> items = new ArrayList<>();
        public int playingPosition;
        public Handler progressHandler;
        public RecordingViewHolder selectedHolder;
        /**
         * Shows at most two decimal places, dropping trailing zeros.
         */
        public final DecimalFormat sizeFormat = new DecimalFormat("#.##");

        public RecordingsAdapter(Activity activity) {
            this.activity = activity;
            this.playingPosition = -1;
            // The Handler uses this adapter as its callback and runs on the looper of the thread
            // that creates it, which is the main thread when onCreate creates the adapter.
            this.progressHandler = new Handler(this);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            RecordingViewHolder recordingViewHolder = (RecordingViewHolder) holder;
            // The chosen row takes over as selectedHolder, so the ticks update whichever view now
            // shows it. Any other row is reset, so a reused view that last showed the playing row
            // drops its progress and pause icon.
            if (i == this.playingPosition) {

                this.selectedHolder = recordingViewHolder;
                updateProgress();
            } else {

                resetHolder(recordingViewHolder);
            }

                File file = new File(this.items.get(i).getPath());
                recordingViewHolder.nameText.setText(file.getName());
                if (file.isFile()) {
                    double length = file.length();
                    String str = "B";
                    // The units are base 1024. Example: 1,572,864 bytes is over 1,048,576, so it
                    // becomes 1.5 and shows "1.5 MB". 2,048 bytes shows "2 KB". Exactly 1,024
                    // bytes fails both tests and shows "1024 B".
                    if (length > 1048576.0d) {
                        length /= 1048576.0d;
                        str = "MB";
                    } else if (length > 1024.0d) {
                        length /= 1024.0d;
                        str = "KB";
                    }
                    recordingViewHolder.sizeText.setText(this.sizeFormat.format(length) + " " + str);

                    Uri uri = Uri.parse(this.items.get(i).getPath());
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        // The duration metadata is a count of milliseconds. It is read again on
                        // every bind, parsed as an int and passed to formatDuration.
                        mediaMetadataRetriever.setDataSource(RecordedScreen.this, uri);
                        recordingViewHolder.durationText.setText(RecordedScreen.formatDuration(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
                    } catch (RuntimeException e) {
                        // A file that isn't audio, or has no duration, shows none.
                        recordingViewHolder.durationText.setText("");
                    } finally {
                        try {
                            // The retriever is released on both the success path and the failure
                            // path.
                            mediaMetadataRetriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // This return skips the throw below for every existing file.
                    return;

                }
                // onCreate lists regular files only, so this is reached only by a file that went
                // away after the listing.
                throw new IllegalArgumentException("Expected a file");

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RecordingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycration_list_row, viewGroup, false));
        }

        /**
         * Gives the view holder the enclosing activity, whose application context is used to
         * create the player.
         */
        final RecordedScreen getRecordedScreen() {
            return RecordedScreen.this;
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            RecordingViewHolder recordingViewHolder = (RecordingViewHolder) holder;
            // If the recycled view shows the playing row, resetting it also removes pending ticks,
            // because it is still selectedHolder at this point. Clearing selectedHolder then
            // leaves no view linked to the player until that row is bound again.
            if (this.playingPosition == recordingViewHolder.getAdapterPosition()) {
                resetHolder(this.selectedHolder);
                this.selectedHolder = null;
            }
        }

        public void resetHolder(RecordingViewHolder holder) {
            // Ticks are cancelled only for the selected view, since that is the only view they
            // write into.
            if (holder == this.selectedHolder) {
                this.progressHandler.removeMessages(1845);
            }
            holder.seekBar.setEnabled(false);
            holder.seekBar.setProgress(0);
            holder.playButton.setImageResource(R.drawable.play);
        }

        /**
         * Needs a non-null selectedHolder and mediaPlayer. The bar's max is set to the duration in
         * milliseconds, so its progress values are player positions that seekTo accepts directly.
         */
        public void updateProgress() {
            this.selectedHolder.seekBar.setMax(mediaPlayer.getDuration());
            this.selectedHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            this.selectedHolder.seekBar.setEnabled(true);
            if (mediaPlayer.isPlaying()) {
                this.progressHandler.sendEmptyMessageDelayed(1845, 100);
                this.selectedHolder.playButton.setImageResource(R.drawable.pause);
                return;
            }
            // Paused or finished: the pending tick is dropped and the play icon is shown.
            this.progressHandler.removeMessages(1845);
            this.selectedHolder.playButton.setImageResource(R.drawable.play);
        }

        @Override
        public boolean handleMessage(Message message) {
            // Only the tick message is handled here. Returning false for anything else lets the
            // Handler's own handling run.
            if (message.what != 1845) {
                return false;
            }
            // Each tick copies the current position into the bar and schedules the next one 100 ms
            // later, giving about ten updates a second. The chain ends only through
            // removeMessages(1845), which is called in updateProgress when not playing, in
            // resetHolder and in onDestroy.
            this.selectedHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            this.progressHandler.sendEmptyMessageDelayed(1845, 100);
            return true;
        }
    }
}
