/*
 * Live microphone screen. A mic button starts and stops a RecordThread, and two switches choose
 * the audio source and sample encoding. Changing either switch while recording stops the thread,
 * waits for it with join, and starts a new one with the new values. While recording, a receiver
 * for the becoming-noisy broadcast is registered. isRecording keeps registration and
 * unregistration paired across the mic button and onStop. RECORD_AUDIO is requested on create, and
 * the screen closes if it is refused.
 */
package ixvalia.microphone.announcementmic.livemicrophone.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ixvalia.microphone.announcementmic.livemicrophone.MyApplication;
import ixvalia.microphone.announcementmic.livemicrophone.R;

import audio.RecordThread;

import app.listeners.StopRecordingClickListener;

/**
 * Live microphone screen run by a RecordThread. Source is MIC or VOICE_COMMUNICATION; quality
 * level is 8-bit PCM when off and 16-bit PCM when on. Both are passed to the thread only when it
 * is built.
 */
public class RealLivemic extends AppCompatActivity {
    public ImageView switchView;
    public ImageView qualityView;
    public AudioManager audioManager;
    public ImageView micButton;
    /**
     * True means VOICE_COMMUNICATION is selected; false means MIC.
     */
    public boolean sourceToggled = false;
    public boolean qualityOn = false;
    public int qualityLevel = AudioFormat.ENCODING_PCM_8BIT;
    public int audioSource = MediaRecorder.AudioSource.MIC;
    /**
     * Set on start and cleared on stop. Every path that unregisters the receiver checks it first.
     */
    public boolean isRecording = false;
    public IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    public NoisyReceiver noisyReceiver = new NoisyReceiver();
    /**
     * Null until the first start. Each start replaces it with a new thread, and stopRecording
     * joins the current one.
     */
    public RecordThread recordThread;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.liveniclayout);
        // Loads an adaptive banner into the admob_banner frame.
        MyApplication.loadBanner(this, findViewById(R.id.admob_banner));
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        switchView = findViewById(R.id.mySwitch);
        findViewById(R.id.iv_back).setOnClickListener(new StopRecordingClickListener(this));
        qualityView = findViewById(R.id.switchquality);
        micButton = findViewById(R.id.imageButton);
        switchView.setOnClickListener(new SourceClickListener());
        qualityView.setOnClickListener(new QualityClickListener());


        // Both branches request the same permission with code 1 and differ only in what they log.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {

                Log.i("permision", "with explain");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);

            } else {

                // No explanation needed, we can request the permission.
                Log.i("permision", "no explain");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);
            }
        }

        micButton.setOnClickListener(new ToggleMicClickListener());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Without microphone access the screen cannot work
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Leaving the screen ends recording, releases the receiver and shows the mic as off.
        // isRecording is then false, so the next mic tap registers again cleanly.
        if (isRecording) {
            stopRecording();
            unregisterReceiver(noisyReceiver);
            micButton.setImageResource(R.drawable.real_time_mic_unpresed);
        }
        super.onStop();
    }

    /**
     * Each call builds a new thread with the current audioSource and qualityLevel, since a thread
     * only gets them when it is constructed.
     */
    public void startRecording() {
        isRecording = true;
        this.recordThread = new RecordThread(this.audioSource, this.qualityLevel);
        this.recordThread.start();
    }

    public void stopRecording() {
        isRecording = false;
        // The stop is signalled through the static RecordThread.isrecord flag, which is shared by
        // every RecordThread. join then blocks the UI thread until the current thread ends.
        RecordThread.isrecord = false;

        try {
            // If interrupted, the trace is printed and the method returns without waiting any
            // further.
            this.recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public class ToggleMicClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The noisy-audio receiver is registered only while recording is active.

            if (RealLivemic.this.isRecording) {
                // The receiver is unregistered when recording stops and registered when it starts,
                // so it stays registered only while isRecording is true.
                RealLivemic.this.unregisterReceiver(RealLivemic.this.noisyReceiver);
                RealLivemic.this.stopRecording();
                RealLivemic.this.micButton.setImageResource(R.drawable.real_time_mic_unpresed);
            } else {
                RealLivemic.this.registerReceiver(RealLivemic.this.noisyReceiver, RealLivemic.this.noisyFilter);
                RealLivemic.this.startRecording();
                RealLivemic.this.micButton.setImageResource(R.drawable.real_time_mic_presed);
            }
        }
    }

    public class QualityClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (RealLivemic.this.qualityOn) {
                RealLivemic.this.qualityLevel = AudioFormat.ENCODING_PCM_8BIT;
                RealLivemic.this.qualityOn = false;
                RealLivemic.this.qualityView.setImageResource(R.drawable.ic_off);
            } else {
                RealLivemic.this.qualityLevel = AudioFormat.ENCODING_PCM_16BIT;
                RealLivemic.this.qualityOn = true;
                RealLivemic.this.qualityView.setImageResource(R.drawable.ic_on);
            }

            // A restart applies the new encoding. For example, turning quality on mid-recording
            // stops the thread built with ENCODING_PCM_8BIT and starts one with
            // ENCODING_PCM_16BIT.
            if (RealLivemic.this.isRecording) {
                RealLivemic.this.stopRecording();
                RealLivemic.this.startRecording();
            }

        }
    }

    public class SourceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (RealLivemic.this.sourceToggled) {
                RealLivemic.this.audioSource = MediaRecorder.AudioSource.MIC;
                RealLivemic.this.sourceToggled = false;
                RealLivemic.this.switchView.setImageResource(R.drawable.ic_off);
            } else {
                RealLivemic.this.audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                RealLivemic.this.sourceToggled = true;
                RealLivemic.this.switchView.setImageResource(R.drawable.ic_on);
            }

            // A restart applies the new source, since a running thread keeps the one it was built
            // with.
            if (RealLivemic.this.isRecording) {
                RealLivemic.this.stopRecording();
                RealLivemic.this.startRecording();
            }

        }
    }

    public class NoisyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the becoming-noisy action is handled; any other intent is ignored.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                Log.i("register", "Mute");
                // The music stream is muted when audio output becomes noisy, such as on headphone
                // removal, and shows the volume UI. Nothing in this class unmutes it.
                RealLivemic.this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI);
            }

        }
    }
}
