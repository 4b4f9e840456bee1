/*
 * Handles a server time response by working out an offset from the device clock, publishing it
 * through the parent's live data and saving it to preferences, then passing the original time on
 * to the next callback. A failure skips the offset update and is only forwarded.
 */
package com.walletconnect;

import android.text.TextUtils;

public final class TimestampOffsetCallback implements RequestCallback {
    public final DeviceTimeOffset parent;
    public final RequestCallback next;
    public final int timestamp;

    @Override
    public final void onSuccess(int time) {
        Integer tsDiff;
        DeviceTimeOffset deviceTimeOffset = this.parent;
        int timestamp = this.timestamp;
        int nowSeconds = (int) (System.currentTimeMillis() / 1000);
        // The offset is the server time minus 0.65 of the seconds elapsed since timestamp,
        // truncated. Example: time 1000, timestamp 400 and now 410 give 1000 - (int)(10 * 0.65) =
        // 1000 - 6 = 994.
        tsDiff = time - (int) ((nowSeconds - timestamp) * 0.65);
        deviceTimeOffset.cachedOffset = tsDiff;
        deviceTimeOffset.offsetLiveData.setValue(deviceTimeOffset.cachedOffset);
        DialogUtils.logDebug("", "### tsDiff " + deviceTimeOffset.cachedOffset);
        DeviceTimeOffset.DevicesTimestampPrefs devicesTimestampPrefs = deviceTimeOffset.prefs;
        int cachedOffset = deviceTimeOffset.cachedOffset;
        devicesTimestampPrefs.getClass();
        // The key is a non-empty literal, so this check passes every time and the offset is
        // written on each success.
        if (!TextUtils.isEmpty("DEVICES_TIMESTAMP_OFFSET")) {
            devicesTimestampPrefs.getPreferences().edit().putInt("DEVICES_TIMESTAMP_OFFSET", cachedOffset).apply();
        }
        // The next callback gets the raw server time, not the computed offset.
        final RequestCallback next = this.next;
        if (next != null) {
            next.onSuccess(time);
        }
    }

    /**
     * The third argument becomes the next callback, which runs after the offset has been stored.
     */
    public TimestampOffsetCallback(DeviceTimeOffset deviceTimeOffset, int i, ServerTimeCallback serverTimeCallback) {
        this.parent = deviceTimeOffset;
        this.timestamp = i;
        this.next = serverTimeCallback;
    }

    @Override
    public final void onFailure(RequestError requestError) {
        final RequestCallback next = this.next;
        if (next != null) {
            next.onFailure(requestError);
        }
    }
}
