// Stands in for WorkManager's WorkDatabase: specs and progress in memory; a transaction keeps its writes only if marked successful.
package androidx.work.impl;

import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public final class WorkDatabase {
    public final Map<String, WorkSpec> specs = new HashMap<>();
    public final Map<String, Data> progress = new HashMap<>();
    public Map<String, Data> open; // progress written in the open transaction, null when none is open
    private boolean success;

    public void beginTransaction() {
        // A second begin drops the open writes here; Room nests transactions instead.
        open = new HashMap<>();
        success = false;
    }

    public void setTransactionSuccessful() {
        success = true;
    }

    public void endTransaction() {
        if (success) {
            progress.putAll(open);
        }
        open = null;
    }

    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao();
    }

    public WorkProgressDao workProgressDao() {
        return new WorkProgressDao();
    }

    public final class WorkSpecDao {
        public WorkSpec getWorkSpec(String id) {
            return specs.get(id);
        }
    }

    public final class WorkProgressDao {
        public void insert(WorkProgress row) {
            (open != null ? open : progress).put(row.workSpecId, row.progress);
        }
    }
}
