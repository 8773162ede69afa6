package callbacks;

import android.view.View;

import ixvalia.microphone.announcementmic.livemicrophone.ui.ExitActivity;

public class ExitYesClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitYesClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the app: this screen and every one beneath it in the task.
     */
    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
