// Stands in for WorkManager's WorkDatabase: specs and progress in memory; a transaction keeps its writes only if marked successful.
package a1;

import java.util.HashMap;
import java.util.Map;

public final class x_2 {
    public final Map<String, w1.p_2> specs = new HashMap<>();
    public final Map<String, n1.g_2> progress = new HashMap<>();
    public Map<String, n1.g_2> open; // progress written in the open transaction, null when none is open
    private boolean success;

    public void c() {
        open = new HashMap<>();
        success = false;
    }

    public void o() {
        success = true;
    }

    public void k() {
        if (success) {
            progress.putAll(open);
        }
        open = null;
    }

    public Specs v() {
        return new Specs();
    }

    public Progress u() {
        return new Progress();
    }

    public final class Specs {
        public w1.p_2 h(String id) {
            return specs.get(id);
        }
    }

    public final class Progress {
        public void f(w1.l_2 row) {
            (open != null ? open : progress).put(row.a, row.b);
        }
    }
}
