/*
 * Stand-in for an obfuscated permission helper of an outside library that can't be had here:
 * hands on to androidx.core's ActivityCompat.
 */
package t;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {
    /**
     * Requests the permissions; the result reaches the activity's onRequestPermissionsResult.
     */
    public static void n(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Whether to show a rationale before asking for the permission.
     */
    public static boolean o(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
