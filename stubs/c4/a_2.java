// Stands in for the Play services LocationRequest (minified as c4.a_2).
package c4;

import android.os.WorkSource;

public class a_2 {
    public final long interval;
    public final int priority;

    public a_2(long interval, int granularity, int priority, long durationMillis, boolean waitForAccurate, int throttle, Object moduleId, WorkSource workSource, Object impersonation) {
        this.interval = interval;
        this.priority = priority;
    }
}
