/*
 * Stand-in for an obfuscated permission helper of an outside library that can't be had here:
 * hands on to androidx.core's ContextCompat.
 */
package u;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    /**
     * Whether the permission is granted: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
