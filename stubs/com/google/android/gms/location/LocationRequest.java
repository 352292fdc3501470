// Stands in for the Play services LocationRequest.
package com.google.android.gms.location;

import android.os.WorkSource;

public class LocationRequest {
    public final long interval;
    public final int priority;

    /**
     * Keeps only interval and priority; the other arguments are dropped, while the real request
     * keeps them.
     */
    public LocationRequest(long interval, int granularity, int priority, long durationMillis, boolean waitForAccurate, int throttle, Object moduleId, WorkSource workSource, Object impersonation) {
        this.interval = interval;
        this.priority = priority;
    }
}
