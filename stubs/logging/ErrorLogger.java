// Stands in for the ads SDK's error log.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
