/*
 * Moves the circular progress bar to each value the animator produces.
 */
package callbacks;

import android.animation.ValueAnimator;

import ixvalia.microphone.announcementmic.livemicrophone.ui.LauncherActivity;

import com.dinuscxj.progressbar.CircleProgressBar;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LauncherActivity activity;
    public final CircleProgressBar progressBar;

    public ProgressAnimatorListener(LauncherActivity activity, CircleProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an Integer value, as ValueAnimator.ofInt gives; a float animator would
        // throw ClassCastException here.
        progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
