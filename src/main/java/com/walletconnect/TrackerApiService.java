package com.walletconnect;

/**
 * Requests of MotionSensorTracker (MintApi2: the app config).
 */
public final class TrackerApiService extends ApiService<MintApi2> {
}
