/*
 * Holds the running platform's API level in a mutable static, read when the class loads.
 */
package app.platform;

import android.os.Build;

public final class VersionInfo {
    // the platform's API level; null would mean unknown
    public static Integer apiLevel = Build.VERSION.SDK_INT;
}
