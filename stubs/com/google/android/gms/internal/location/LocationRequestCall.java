// Stands in for the Play services location-request call body.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

public class LocationRequestCall {
    public final LocationRequest request;

    public LocationRequestCall(LocationRequest request, int kind, Object listener) {
        this.request = request;
    }
}
