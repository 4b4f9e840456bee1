package com.walletconnect;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public final class LocationTracker implements LocationListener2, LocationErrorListener {
    public static volatile LocationTracker instance;
    public static long lastStartTime = 0;
    public final FusedLocationState fusedState = new FusedLocationState();
    public final LocationTracker2 systemLocationListener = new LocationTracker2();
    public JsCallback pendingCallback = null;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void sendLocation(JsCallback callback, Location location) {
        if (callback == null || location == null) {
            return;
        }

        JSONObject coords = new JSONObject();
        JsonHelper.put(coords, "latitude", location.getLatitude());
        JsonHelper.put(coords, "longitude", location.getLongitude());
        JSONObject res = new JSONObject();
        JsonHelper.put(res, "coords", coords);
        this.pendingCallback.onResult(res);
        // Cleared after delivery so one request gets at most one result.
        this.pendingCallback = null;
    }

    /**
     * @brief Stops location updates and cleans up resources.
     */
    public final void destroy() {
        DialogUtils.log("MixLocationTracker", "Destroy Time " + (System.currentTimeMillis() - lastStartTime));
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
            // cancels the running fused request; its listeners are told once
            tokenSource.cancel();
        }
        // Dropped so the next requestLocation builds a fresh client.
        fusedState.client = null;

        // Remove any remaining tasks from the message queue
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A source found a location: it answers the waiting call.
     */
    @Override
    public final void onLocationResult(Location location) {
        sendLocation(this.pendingCallback, location);
    }

    /**
     * The fused request failed: what either source saw last is the answer.
     */
    @Override
    public final void onLocationError() {
        onLocationTimeout();
    }

    /**
     * @brief Falls back to the last known location from either source, or returns
     * failure (empty JSON) if none is found.
     */
    public final void onLocationTimeout() {
        DialogUtils.log("MixLocationTracker", "All Failed Time " + (System.currentTimeMillis() - lastStartTime));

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
            JsCallback callback = this.pendingCallback;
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
        if (fusedState.cancellationTokenSource != null) {
            fusedState.cancellationTokenSource.cancel();
        }
        Context context = AppContext.getContext();
        // Either fine or coarse permission is enough; 0 means granted. Without both, no fused
        // request is made and only the 10 s fallback answers.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {

            // Initialize Cancellation Token (Only if permissions granted)
            fusedState.cancellationTokenSource = new CancellationTokenSource();

            // Initialize Fused Client
            FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);
            fusedState.client = fusedClient;

            // a. Try to get last known location
            fusedClient.getLastLocation().addOnSuccessListener(new LocationClientListener(fusedState));

            // b. Request the current location: balanced power (102), given up after 30 s, and a
            // location up to 10 s old will do
            CurrentLocationRequest locationRequest = new CurrentLocationRequest.Builder()
                    .setPriority(102)
                    .setDurationMillis(30000)
                    .setMaxUpdateAgeMillis(10000)
                    .build();
            Task<Location> task = fusedClient.getCurrentLocation(locationRequest, fusedState.cancellationTokenSource.getToken());
            fusedState.currentLocationTask = task;
            task.addOnSuccessListener(new ResultHandler(fusedState));
            task.addOnFailureListener(new FailureHandler(fusedState));
        }

        // Register this tracker for results and failures
        fusedState.resultListener = this;
        fusedState.failureListener = this;

        // Fall back after 10 seconds
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mainHandler.postDelayed(new RetryRunnable(this, 2), 10000);
    }
}
