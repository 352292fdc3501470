// Stands in for WorkManager's Logger: one shared instance writing to android.util.Log.
package n1;

import android.util.Log;

public class q {
    private static final q INSTANCE = new q();

    public static q d() {
        return INSTANCE;
    }

    public void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void c(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
