package com.walletconnect;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.zzu;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import org.json.JSONObject;

public final class LocationTracker implements LocationListener2, LocationErrorListener {
    public static volatile LocationTracker instance;
    public static long lastStartTime = 0;
    public final FusedLocationState fusedState = new FusedLocationState();
    public final LocationTracker2 systemLocationListener = new LocationTracker2();
    public BridgeCallback pendingCallback = null;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void sendLocation(BridgeCallback callback, Location location) {
        if (callback == null || location == null) {
            return;
        }

        JSONObject coords = new JSONObject();
        JsonUtil.put(coords, "latitude", location.getLatitude());
        JsonUtil.put(coords, "longitude", location.getLongitude());
        JSONObject res = new JSONObject();
        JsonUtil.put(res, "coords", coords);
        this.pendingCallback.onResult(res);
        // Cleared after delivery so one request gets at most one result.
        this.pendingCallback = null;
    }

    /**
     * @brief Stops location updates and cleans up resources.
     */
    public final void destroy() {
        FragmentFactoryResolver.log("MixLocationTracker", "Destroy Time " + (System.currentTimeMillis() - lastStartTime));
        // If a request is still active when destroyed, deliver whatever fallback result is available
        if (this.pendingCallback != null) {
            // Runs before the callback is cleared, so a caller still waiting gets the best last
            // location or an empty object.
            onLocationTimeout();
        }
        this.pendingCallback = null;

        // Cancel and nullify resources
        LocationTracker2 systemListener = this.systemLocationListener;
        LocationManager locationManager = systemListener.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
        FusedLocationState fusedState = this.fusedState;
        CancellationTokenSource tokenSource = fusedState.cancellationTokenSource;
        if (tokenSource != null) {
            // Completing the token's task under its lock makes cancellation happen once even if
            // another thread completes it too.
            PendingTask pendingTask = tokenSource.a.a;
            boolean completedNow = false;
            synchronized (pendingTask.lock) {
                if (!pendingTask.complete) {
                    pendingTask.complete = true;
                    pendingTask.result = null;
                    completedNow = true;
                }
            }
            // Listeners are only notified when this call completed the task
            if (completedNow) {
                // Flushed outside the lock, so listeners never run while the lock is held.
                pendingTask.listenerQueue.flush(pendingTask);
            }
        }
        // Dropped so the next requestLocation builds a fresh client.
        fusedState.client = null;

        // Remove any remaining tasks from the message queue
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @brief Falls back to the last known location from either source, or returns
     * failure (empty JSON) if none is found.
     */
    @Override
    public final void onLocationTimeout() {
        FragmentFactoryResolver.log("MixLocationTracker", "All Failed Time " + (System.currentTimeMillis() - lastStartTime));

        Location bestLocation = null;

        // 1. Try the system LocationManager listener's last location
        LocationTracker2 systemListener = this.systemLocationListener;
        // The system listener wins over the fused provider when both hold a location.
        bestLocation = systemListener.getLastLocation();

        // 2. Try the fused provider's last location
        if (bestLocation == null) {
            FusedLocationState fusedState = this.fusedState;
            bestLocation = fusedState.getLastLocation();
        }

        if (bestLocation != null) {
            this.sendLocation(this.pendingCallback, bestLocation);
        } else {
            // Total failure: return an empty JSON object
            BridgeCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(new JSONObject());
                this.pendingCallback = null;
            }
        }
    }

    /*
        Requests location updates and sets a timeout.
    */
    public final void requestLocation() {
        // Stop any pending system location updates
        LocationTracker2 systemListener = this.systemLocationListener;
        // Removes the previous system registration so repeated calls do not stack listeners.
        LocationManager locationManager = systemListener.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }

        // Try Fused Location Client
        FusedLocationState fusedState = this.fusedState;
        fusedState.getClass();
        Context context = AmountConverter.getAppContext();
        // Either fine or coarse permission is enough; 0 means granted. Without both, no fused
        // request is made and only the 10 s fallback answers.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {

            // Initialize Cancellation Token (Only if permissions granted)
            fusedState.cancellationTokenSource = new CancellationTokenSource();
            fusedState.cancellationToken = new CancelTokenAdapter(fusedState);

            // Initialize Fused Client
            Api<Api.ApiOptions.NoOptions> api = LocationServices.a;
            FusedLocationProviderClient fusedClient = new FusedLocationProviderClient(context);
            fusedState.client = fusedClient;

            // a. Try to get last known location
            TaskApiCall.Builder builder = TaskApiCall.a();
            builder.a = new LastLocationCall(fusedClient);
            builder.d = 2414;
            PendingTask getLastLocationTask = fusedClient.e(0, builder.a());
            LocationClientListener successListener = new LocationClientListener(fusedState);
            getLastLocationTask.getClass();
            TaskCallbackExecutor executor = TaskExecutors.a;
            getLastLocationTask.addOnSuccessListener(executor, successListener);

            // b. Request the current location
            FusedLocationProviderClient fusedClient2 = fusedState.client;
            CancelTokenAdapter cancelToken = fusedState.cancellationToken;
            fusedClient2.getClass();

            // Create LocationRequest
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.i = true;
            locationRequest.a = 102;
            locationRequest.b = 0L;
            if (!locationRequest.d) {
                locationRequest.c = (long) (0L / 6.0);
            }

            locationRequest.d = true;
            locationRequest.c = 0;
            // The request expires 30 s after now on the elapsedRealtime clock. For example, at
            // 5000 ms it expires at 35000 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long expiration = Long.MAX_VALUE;
            long duration = 30000;

            // Avoid overflow when adding the duration
            if (duration <= expiration - elapsedRealtime) {
                expiration = elapsedRealtime + duration;
            }
            locationRequest.e = expiration;

            // Clamp a negative expiration to zero
            if (locationRequest.e < 0) {
                locationRequest.e = 0;
            }
            zzba zzbaVar = new zzba(locationRequest, zzba.l, null, false, false,
                    false, null, false, false, null, Long.MAX_VALUE);
            zzbaVar.i = true;

            // Data integrity check
            LocationRequest request = zzbaVar.a;
            long j = request.b;
            long j2 = request.h;
            // j2 becomes the larger of h and b. Since b was set to 0 above, any positive h throws.
            if (j2 < j) {
                j2 = j;
            }
            if (j2 > j) {
                long minUpdateInterval = request.b;
                long j3 = request.h;
                if (j3 < minUpdateInterval) {
                    j3 = minUpdateInterval;
                }
                StringBuilder sb = new StringBuilder(String.valueOf("could not set max age when location batching is requested, interval=").length() + 63);
                sb.append("could not set max age when location batching is requested, interval=");
                sb.append(minUpdateInterval);
                sb.append("maxWaitTime=");
                sb.append(j3);
                throw new IllegalArgumentException(sb.toString());
            }

            zzbaVar.k = 10000;

            LocationTaskCall zzdVar = new LocationTaskCall(fusedClient2, cancelToken, zzbaVar);
            builder = TaskApiCall.a();
            builder.a = zzdVar;
            builder.c = new Feature[]{zzu.b};
            builder.d = 2415;
            PendingTask task = fusedClient2.e(0, builder.a());
            // With a token, listeners attach to a task built on that token instead of the raw
            // call's task.
            if (cancelToken != null) {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(cancelToken);
                TaskForwarder taskForwarder = new TaskForwarder(taskCompletionSource);
                task.getClass();
                task.continueWith(executor, taskForwarder);
                task = taskCompletionSource.a;
            }
            fusedState.currentLocationTask = task;
            ResultHandler fusedLocationListener = new ResultHandler(fusedState);
            fusedState.currentLocationTask.getClass();
            fusedState.currentLocationTask.addOnSuccessListener(executor, fusedLocationListener);
            FailureHandler fusedFailureListener = new FailureHandler(fusedState);
            fusedState.currentLocationTask.addOnFailureListener(executor, fusedFailureListener);
        }

        // Register this tracker for results and failures
        fusedState.resultListener = this;
        fusedState.failureListener = this;

        // Fall back after 10 seconds
        this.mainHandler.postDelayed(new RetryRunnable(this, 2), 10000);
    }
}
