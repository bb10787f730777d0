/*
 * Reading SECURITY_PATCH on a release older than API 23 fails, so call this only after checking
 * the version.
 */
package unnamed;

import android.os.Build;

/**
 * Device details that exist from Android 6.0 (API 23) on.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * The security patch level, which API 23 added to Build.VERSION.
     */
    public static String marshmallowDetails() {
        return Build.VERSION.SECURITY_PATCH;
    }
}
