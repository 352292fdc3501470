// Stands in for WorkManager's WorkProgressUpdater: holds the work database that ActionRunnable kind 3 writes.
package x1;

public final class t_2 {
    public static String c = "WorkProgressUpdater";
    public final a1.x_2 a;

    public t_2(a1.x_2 database) {
        a = database;
    }
}
