// Stands in for WorkManager's WorkProgress row: a work id and its progress Data.
package androidx.work.impl.model;

import androidx.work.Data;

public final class WorkProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkProgress(String workSpecId, Data progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
