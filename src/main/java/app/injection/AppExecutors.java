package app.injection;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one main-looper Handler and one TaskExecutor, created once at class load and shared
 * process-wide.
 */
public abstract class AppExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final TaskExecutor backgroundExecutor = new TaskExecutor();
}
