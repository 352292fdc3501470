// Stands in for WorkManager's WorkProgressUpdater: holds the work database that ActionRunnable kind 3 writes.
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static String TAG = "WorkProgressUpdater";
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
