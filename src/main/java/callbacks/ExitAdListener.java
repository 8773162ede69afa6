/*
 * Ad listener whose other callbacks stay as AdListener defines them.
 */
package callbacks;

import com.google.android.gms.ads.AdListener;

public class ExitAdListener extends AdListener {
    /**
     * A failed load is ignored, whatever its error code.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
