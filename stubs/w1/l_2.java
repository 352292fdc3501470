// Stands in for WorkManager's WorkProgress row: a work id and its progress Data.
package w1;

public final class l_2 {
    public final String a;
    public final n1.g_2 b;

    public l_2(String id, n1.g_2 progress) {
        a = id;
        b = progress;
    }
}
