package audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

/**
 * The live microphone: reads from an AudioRecord on the given source and plays what it reads on an
 * AudioTrack on STREAM_MUSIC until isrecord is cleared, then stops and releases both.
 */
public class RecordThread extends Thread {
    public static final int SAMPLE_RATE = 44100;
    /**
     * Shared by every thread. Set when a thread is built, so a stop that comes before run() begins
     * still ends it.
     */
    public static volatile boolean isrecord;
    public final int audioSource;
    /**
     * An AudioFormat encoding: ENCODING_PCM_16BIT (2) or ENCODING_PCM_8BIT (3).
     */
    public final int qualityLevel;

    public RecordThread(int audioSource, int qualityLevel) {
        this.audioSource = audioSource;
        this.qualityLevel = qualityLevel;
        isrecord = true;
    }

    @Override
    public void run() {
        // Many devices refuse 8-bit capture sizes (ERROR_BAD_VALUE): the player's size serves then.
        int bufferSize = Math.max(
                AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, qualityLevel),
                AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, qualityLevel));
        AudioRecord audioRecord = new AudioRecord(audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                qualityLevel, bufferSize);
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, qualityLevel, bufferSize, AudioTrack.MODE_STREAM);
        byte[] buffer = new byte[bufferSize];
        audioRecord.startRecording();
        audioTrack.play();
        while (isrecord) {
            int read = audioRecord.read(buffer, 0, bufferSize);
            if (read > 0) {
                audioTrack.write(buffer, 0, read);
            }
        }
        audioRecord.stop();
        audioRecord.release();
        audioTrack.stop();
        audioTrack.release();
    }
}
