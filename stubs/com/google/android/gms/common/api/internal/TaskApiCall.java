// Stands in for the Play services API call and its builder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.internal.location.LocationRequestCall;

public class TaskApiCall {
    public LocationRequestCall remoteCall;
    public int methodKey;

    /** The call itself. */
    public TaskApiCall build() {
        return this;
    }
}
