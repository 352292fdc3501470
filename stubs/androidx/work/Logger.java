// Stands in for WorkManager's Logger: one shared instance writing to android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        // Debug is always logged here; WorkManager's default logger drops it.
        Log.d(tag, msg);
    }

    public void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
