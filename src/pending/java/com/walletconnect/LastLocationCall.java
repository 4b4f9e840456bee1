/*
 * Implements two unrelated callbacks over one untyped target. As an EventInterceptor it casts
 * target to zzhx and logs the event. As a RemoteCall it casts target to
 * FusedLocationProviderClient and completes a task with the last known location. Only the role
 * matching what target holds can work, because the other method fails its cast with
 * ClassCastException.
 */
package com.walletconnect;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.location.zzav;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.zzu;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCall implements RemoteCall, EventInterceptor {

    public final Object target;

    @Override
    public final void onEvent(String origin, Bundle params) {
        // TextUtils.isEmpty treats null like the empty string, so only events with a null or empty
        // origin are logged, and any other origin throws IllegalStateException.
        boolean empty = TextUtils.isEmpty(origin);
        zzhx measurement = (zzhx) this.target;
        if (!empty) {
            measurement.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        measurement.a.n.getClass();
        // The event is logged with origin "auto", name "_err" and the current wall-clock time.
        measurement.m("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    @Override
    public final void accept(Api.Client client, Object taskCompletionSource) {
        FusedLocationProviderClient fusedLocationProviderClient = (FusedLocationProviderClient) this.target;
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) taskCompletionSource;
        fusedLocationProviderClient.getClass();
        // Scans the features advertised by the connected service for zzu.a, and a null array
        // counts as none.
        Feature[] features = locationClient.o();
        Feature feature = zzu.a;
        boolean found = false;
        int featureCount = features != null ? features.length : 0;
        int index = 0;
        // Checks whether the connected service offers the required feature
        while (index < featureCount) {
            if (!Objects.equal(features[index], feature)) {
                index++;
                continue;
            }
            // index is never negative here, so any match sets found.
            if (index >= 0) {
                found = true;
            }
            break;
        }
        zzav clientState = locationClient.C;

        Location lastLocation;
        // When the feature is present, the client's field b is passed to getLastLocation;
        // otherwise the no-argument form is used.
        if (found) {
            LocationClientHolder holder = (LocationClientHolder) clientState.a;
            // The connection is checked before the service is used in both branches.
            holder.client.checkConnected();
            lastLocation = holder.getService().getLastLocation(fusedLocationProviderClient.b);
        } else {
            LocationClientHolder holder = (LocationClientHolder) clientState.a;
            holder.client.checkConnected();
            lastLocation = holder.getService().getLastLocation();
        }
        // Completes the task with the fetched location through b.
        taskCompletionSource2.b(lastLocation);
    }

    public LastLocationCall(Object target) {
        this.target = target;
    }
}
