/*
 * Admob ad listener whose failed-load callback does nothing, so load errors are ignored.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

public final class SilentAdListener extends AdListener {
    public SilentAdListener() {
    }

    public void onAdFailedToLoad(int i) {
    }
}
