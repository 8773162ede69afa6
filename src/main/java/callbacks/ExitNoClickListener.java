package callbacks;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.ui.ExitActivity;

public class ExitNoClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitNoClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the exit screen, back to the start screen beneath it.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
