package com.walletconnect;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

/**
 * The fused-provider source of LocationTracker: its client, the running request and who hears of
 * its result or failure.
 */
public final class FusedLocationState extends BaseLocationSource {
    public FusedLocationProviderClient client;
    public CancellationTokenSource cancellationTokenSource;
    public Task<Location> currentLocationTask;
    public LocationErrorListener failureListener;
}
