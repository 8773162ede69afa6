package callbacks;

import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import com.dinuscxj.progressbar.CircleProgressBar;

public class LauncherProgressFormatter implements CircleProgressBar.ProgressFormatter {
    public final LauncherActivity activity;

    public LauncherProgressFormatter(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the progress as a whole percentage of max, e.g. 75 of 100 gives "75%".
     */
    @Override
    public CharSequence format(int progress, int max) {
        return (int) ((float) progress / (float) max * 100) + "%";
    }
}
