// Stands in for the Play services fused location client, over LocationManager's last known location.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    public final LocationManager locationManager;

    public FusedLocationProviderClient(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Runs the call: its task completes with the last known GPS location, else the network one (null if none). */
    public Task<Location> doRequest(int method, TaskApiCall call) {
        // The method and call are ignored: any request gets LocationManager's last known fix,
        // where the real client sends the call to Play services.
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            source.setResult(location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
