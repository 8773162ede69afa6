/*
 * Records microphone audio to a timestamped 3GP file in a hidden folder on external storage, plays
 * it back, and can copy it to a saved-recordings folder. There are two ways to record. The first
 * is the record, stop, play and reset buttons. The second is press-and-hold on the demo view: it
 * records while held, and on release it stops, plays the recording back and opens the save dialog.
 * Both paths share mMediaRecorder, mMediaPlayer and outputPath. Each start creates a new path
 * first and then calls prepareRecorder. On the button path, enabled states set the order: stop is
 * enabled once recording starts, and play is enabled once it stops.
 */
package ixvalia.microphone.announcementmic.livemicrophone.Activity;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ixvalia.microphone.announcementmic.livemicrophone.R;

import app.listeners.BackButtonListener;
import app.listeners.InterstitialAdClickListener;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AnnounceActivity extends AppCompatActivity {

    public Button mRecordButton;
    public Button mPlayButton;
    public Button mStopButton;
    public Button mResetButton;

    public ImageView demoView;
    public MediaRecorder mMediaRecorder;
    public MediaPlayer mMediaPlayer;
    public ImageView animationView;
    public ImageView myCreationView;
    public AnimationDrawable animation;
    /**
     * Path of the latest recording. It is null until a recording starts and is replaced on each
     * start, so play, reset and the save dialog always act on the newest file.
     */
    public String      outputPath          = null;
    public ProgressDialog  progressDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.announcelayout);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Ads Loading Please Wait....");
        mRecordButton    = findViewById(R.id.button);
        mStopButton      = findViewById(R.id.button2);
        mPlayButton      = findViewById(R.id.button3);
        mResetButton     = findViewById(R.id.button4);
        animationView    = findViewById(R.id.animane);
        myCreationView = findViewById(R.id.mycreation);
        // The background is set first so that getBackground returns the frame animation, which the
        // touch listener starts and stops.
        animationView.setBackgroundResource(R.drawable.animbeat);
        animation        = (AnimationDrawable)animationView.getBackground();
        demoView = findViewById(R.id.demo);
        // Only record is usable at first; stop, play and reset stay disabled until there is a
        // recording to act on.
        mStopButton.setEnabled(false);
        mPlayButton.setEnabled(false);
        mResetButton.setEnabled(false);
        mRecordButton.setOnClickListener(new StartRecordClickListener());
        mStopButton.setOnClickListener(new StopRecordClickListener());
        mPlayButton.setOnClickListener(new PlayClickListener());
        mResetButton.setOnClickListener(new ResetClickListener());
        // The demo view gets both a touch listener for hold-to-record and a click listener that
        // stops the beat animation.
        demoView.setOnTouchListener(new RecordTouchListener());
        demoView.setOnClickListener(new StopPlaybackClickListener());
        findViewById(R.id.iv_back).setOnClickListener(new BackButtonListener(this));
        myCreationView.setOnClickListener(new InterstitialAdClickListener(this));
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static String createRecordingPath() {
        File f = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + ".tmpLiveMicroPhone");
        f.mkdirs();

        return f.getPath() + File.separator + "recording_" + System.currentTimeMillis() + ".3gp";
    }

    @Override
    public void onBackPressed() {
        // When playback is running, it is stopped and released before closing; otherwise
        // BackPressHelper handles the press. Either way the activity finishes.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            finish();
        } else {
            BackPressHelper.handleBackPress();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // A recorder that is still recording when the screen closes is released with it.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
        super.onDestroy();
    }



    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.

                if (grantResults.length > 0) {
                    // Indices follow the order of the request array: WRITE_EXTERNAL_STORAGE first,
                    // then RECORD_AUDIO.
                    boolean writeAccepted    = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean recordingAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    Toast.makeText(this, (writeAccepted && recordingAccepted) ? "Permission Granted" : "Permission Denied",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * MediaRecorder needs this order: source, then format, then encoder and output file.
     * outputPath must be set before calling. Every call releases the previous recorder and builds a
     * fresh one.
     */
    public void prepareRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
        // prepare() is left to the caller, so ResetClickListener can build a recorder without
        // starting it.
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setOutputFile(outputPath);
    }

    /**
     * Both permissions must be granted. If either is missing, the callers ask for both again.
     */
    public boolean hasRecordPermissions() {
        int writePermissionResult   = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int recordPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);

        return (writePermissionResult == PackageManager.PERMISSION_GRANTED && recordPermissionResult == PERMISSION_GRANTED);
    }

    /**
     * Shows a dialog whose save button copies sourcePath to destinationPath. The close and
     * no-thanks controls only dismiss it, leaving the temporary file where it is.
     */
    public void showSaveDialog(final String sourcePath, final String destinationPath) {
        final Dialog dialog = new Dialog(AnnounceActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps cannot close the dialog; only its three controls can.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.saverecordingdialog);
        ImageView cancel = dialog.findViewById(R.id.closedialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView dontsave = dialog.findViewById(R.id.txt_nothanks);
        dontsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView save = dialog.findViewById(R.id.imgsaverecorder);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy the temporary recording to the saved recordings folder
                try {
                    File fromFile = new File(sourcePath);
                    // FileOutputStream truncates an existing file, so a file already at
                    // destinationPath is overwritten.
                    File toFile = new File(destinationPath);
                    // Both streams are closed on success and on failure.
                    try (FileInputStream in = new FileInputStream(fromFile);
                         FileOutputStream out = new FileOutputStream(toFile)) {
                        // Copies in 1 KB chunks until read returns -1 at end of file. For example,
                        // a 2500-byte file is written as 1024, 1024 and 452 bytes.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) > 0) {
                            out.write(buffer, 0, length);
                        }
                    }
                    // The dialog is dismissed and the toast shown only after the copy completes.
                    // On an IOException the stack trace is printed and the dialog stays open, so
                    // the user can retry or close it.
                    dialog.dismiss();
                    Toast.makeText(AnnounceActivity.this, "Recording Saved Successfully!!", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * With both permissions, it starts recording to a fresh path. Without them, it only requests
     * them, and nothing is recorded on that tap.
     */
    public class StartRecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (hasRecordPermissions()) {
                outputPath = createRecordingPath();
                prepareRecorder();
                try {
                    // prepare must follow the setup in prepareRecorder and come before start. If
                    // either call throws, the method returns with the buttons unchanged, so record
                    // stays enabled.
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                mRecordButton.setEnabled(false);
                mStopButton.setEnabled(true);
                Toast.makeText(AnnounceActivity.this, "Recording started", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(AnnounceActivity.this,
                        new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, 1);
            }
        }
    }

    public class StopRecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // This button is enabled only right after a recording starts. Stopping finalises the
            // file so that it can be played.
            mMediaRecorder.stop();
            mStopButton.setEnabled(false);
            mPlayButton.setEnabled(true);
            mRecordButton.setEnabled(true);
            mResetButton.setEnabled(false);
            Toast.makeText(AnnounceActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Plays outputPath from the beginning in a new player on each tap, releasing any previous one.
     * Record and stop stay disabled until reset.
     */
    public class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mStopButton.setEnabled(false);
            mRecordButton.setEnabled(false);
            mResetButton.setEnabled(true);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            try {
                mMediaPlayer.setDataSource(outputPath);
                // prepare() runs synchronously here. If it fails, the method returns before start,
                // and reset is the way back to recording.
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            mMediaPlayer.start();
            Toast.makeText(AnnounceActivity.this, "Recording Playing",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops and drops the current player and re-enables record and play. A new recorder for the
     * old outputPath is built only when a player existed, and it is neither prepared nor started.
     */
    public class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mStopButton.setEnabled(false);
            mRecordButton.setEnabled(true);
            mResetButton.setEnabled(false);
            mPlayButton.setEnabled(true);
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                prepareRecorder();
            }
        }
    }

    public class RecordTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Press and release are checked separately; moves and other actions fall through to
            // return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (hasRecordPermissions()) {
                    outputPath = createRecordingPath();
                    prepareRecorder();
                    try {
                        mMediaRecorder.prepare();
                        mMediaRecorder.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        return false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    mRecordButton.setEnabled(false);
                    mStopButton.setEnabled(true);

                } else {
                    ActivityCompat.requestPermissions(AnnounceActivity.this,
                            new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, 1);
                }

                // The animation starts on every press that records, and also when permission was
                // requested instead of recording.
                animation.start();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Any exception in this block ends the release handling, so no playback or save
                // dialog follows, and the buttons go back to idle. MediaRecorder.stop throws when
                // nothing was recorded, as after a very short press.
                try {
                    //when the record button is let go
                    mMediaRecorder.stop();
                    // The last three calls override the first four. The final state is stop and
                    // record off, play and reset on, which is the same state the play button
                    // leaves.
                    mStopButton.setEnabled(false);
                    mPlayButton.setEnabled(true);
                    mRecordButton.setEnabled(true);
                    mResetButton.setEnabled(false);
                    mStopButton.setEnabled(false);
                    mRecordButton.setEnabled(false);
                    mResetButton.setEnabled(true);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = new MediaPlayer();
                    try {
                        mMediaPlayer.setDataSource(outputPath);
                        mMediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mMediaPlayer.start();

                    animation.stop();
                    File fromFile = new File(outputPath);
                    // The saved copy keeps the temporary file's name and goes into a
                    // RecordedLiveMicroPhone folder on external storage.
                    File dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "RecordedLiveMicroPhone");
                    dir.mkdirs();
                    // The playback started above keeps running while the dialog is open.
                    showSaveDialog(outputPath, dir.getPath() + File.separator + fromFile.getName());


                } catch (Exception e) {
                    e.printStackTrace();
                    // After a failure, stop is off and record is on, while play and reset keep
                    // whatever the earlier steps set.
                    mStopButton.setEnabled(false);
                    mRecordButton.setEnabled(true);
                }
            }


            // Returning false lets the view's own touch handling run as well, so a release also
            // fires the click listener that stops the animation.
            return false;
        }
    }

    /**
     * Stops only the beat animation; the media player keeps playing.
     */
    public class StopPlaybackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            animation.stop();
        }
    }
}
