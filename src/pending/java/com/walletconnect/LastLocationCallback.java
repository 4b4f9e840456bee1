/*
 * Location callback that completes a task with a single location: b takes the last entry of the
 * result's list (index 2 of three, say), or null when the list is empty, passes it to the task
 * source's d, and then passes itself to the client's f. a has an empty body.
 */
package com.walletconnect;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class LastLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient locationClient;
    public final TaskCompletionSource<Location> taskSource;

    public LastLocationCallback(FusedLocationProviderClient locationClient, TaskCompletionSource<Location> taskSource) {
        this.locationClient = locationClient;
        this.taskSource = taskSource;
    }

    // com.google.android.gms.location.LocationCallback
    @Override
    public final void a() {
    }

    // com.google.android.gms.location.LocationCallback
    @Override
    public final void b(LocationResult locationResult) {
        List<Location> locations = locationResult.a;
        this.taskSource.d(locations.isEmpty() ? null : (Location) locations.get(locations.size() - 1));
        this.locationClient.f(this);
    }

}
