// Stands in for WorkManager's WorkSpec: a work id and its state (2 = RUNNING).
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;
    public int state;

    public WorkSpec(String id, int state) {
        this.id = id;
        this.state = state;
    }
}
