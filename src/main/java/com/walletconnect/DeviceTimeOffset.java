/*
 * Supplies a device time offset that is stored as an int under one key in its own preferences file
 * and cached in memory once it has been read. getOffset checks the in-memory cache, then falls
 * back to the preferences, and returns 0 when no value has been stored.
 */
package com.walletconnect;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.android.net.retrofit.timesync.TimeSynchronizerImpl;

public final class DeviceTimeOffset {
    public static final DeviceTimeOffset INSTANCE = new DeviceTimeOffset();
    public final DevicesTimestampPrefs prefs = new DevicesTimestampPrefs();
    public TimeSyncSource timeSync = new TimeSynchronizerImpl();
    public Integer cachedOffset = null;
    public final MutableLiveData<Integer> offsetLiveData = new MutableLiveData<>();

    /**
     * Preferences store bound to the "devices_ts.pref" file.
     */
    public static final class DevicesTimestampPrefs extends PreferenceStore2 {

        public DevicesTimestampPrefs() {
            super("devices_ts.pref");
        }

        @Override
        public final SharedPreferences getPreferences() {
            return super.getPreferences();
        }
    }

    public final int getOffset() {
        // The cache stays null while the key is absent, so each call checks the preferences again
        // and picks up a value stored later.
        if (this.cachedOffset == null) {
            DevicesTimestampPrefs devicesTimestampPrefs = this.prefs;
            if (devicesTimestampPrefs.getPreferences().contains("DEVICES_TIMESTAMP_OFFSET")) {
                if (TextUtils.isEmpty("DEVICES_TIMESTAMP_OFFSET")) {
                    this.cachedOffset = 0;
                } else {
                    this.cachedOffset = Integer.valueOf(devicesTimestampPrefs.getPreferences().getInt("DEVICES_TIMESTAMP_OFFSET", 0));
                }
            }
        }
        Integer num = this.cachedOffset;
        // With no stored value, the result is 0.
        return num != null ? num.intValue() : 0;
    }
}
