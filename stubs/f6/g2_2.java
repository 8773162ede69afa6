/*
 * Stand-in for the push-notification SDK's init builder (obfuscated names kept as the app calls
 * them). Its service can't be had here: the options are kept and d() starts nothing.
 */
package f6;

import android.content.Context;

public class g2_2 {
    /**
     * How a notification that arrives while the app is open is shown.
     */
    public enum s_2 {
        None, InAppAlert, Notification
    }

    public static g_2 J(Context context) {
        return new g_2(context);
    }

    public static class g_2 {
        public final Context context;
        public boolean a;
        public boolean b;
        public s_2 c;
        public boolean e;

        public g_2(Context context) {
            this.context = context;
        }

        public g_2 a(boolean value) {
            a = value;
            return this;
        }

        public g_2 b(boolean value) {
            b = value;
            return this;
        }

        public g_2 c(s_2 display) {
            c = display;
            return this;
        }

        public g_2 e(boolean value) {
            e = value;
            return this;
        }

        /**
         * Starts the SDK with these options; with no push service here there is nothing to start.
         */
        public void d() {
        }
    }
}
