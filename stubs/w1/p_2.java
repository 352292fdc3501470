// Stands in for WorkManager's WorkSpec: a work id and its state (2 = RUNNING).
package w1;

public final class p_2 {
    public final String a;
    public int b;

    public p_2(String id, int state) {
        a = id;
        b = state;
    }
}
