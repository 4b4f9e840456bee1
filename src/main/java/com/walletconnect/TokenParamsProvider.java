/*
 * Supplies an API client with its request parameters, an extras map and the profile token.
 * getParams fills the shared concurrent map StringConstants.cache and returns that same map, not a
 * copy. Device values are written only while the map is empty, so once per process: package name,
 * hashed MAC address and Android id, store names, brand, model, time zone and SDK level. Network
 * type, advertising id, operator, language, phone info, country, debug and root flags, version
 * code and the MSDK time value are refreshed on each call. Entries are never removed here, so a
 * key skipped on one call keeps its earlier value.
 */
package com.walletconnect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.msdk.MSDK;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenParamsProvider implements ApiClient.ParamsProvider {
    public final StringConstants config;
    /**
     * Created empty in the constructor, and getExtras returns this same instance, so callers that
     * mutate it affect later calls.
     */
    public final HashMap extras;

    @Override
    public final Map<String, String> getParams() {
        Context applicationContext = AppContext.get();
        // Every call puts keys after this block, so the map is non-empty after the first call and
        // this block runs at most once unless the map is cleared elsewhere.
        if (StringConstants.cache.size() == 0) {
            StringConstants.cache.put(StringConstants.textB, StringConstants.textC);
            // DeviceInfo.load is called again for the second value only if it is still empty after
            // the first check.
            if (TextUtils.isEmpty(DeviceInfo.firstValue)) {
                DeviceInfo.load(applicationContext);
            }
            StringConstants.cache.put(StringConstants.textD, DeviceInfo.firstValue);
            if (TextUtils.isEmpty(DeviceInfo.secondValue)) {
                DeviceInfo.load(applicationContext);
            }
            StringConstants.cache.put(StringConstants.textE, DeviceInfo.secondValue);
            StringConstants.cache.put(StringConstants.textF, applicationContext.getPackageName());
            // Encoded Wi-Fi MAC address, computed once and cached
            String macHash;
            // A cached digest skips the Wi-Fi lookup entirely.
            if (!TextUtils.isEmpty(Toaster.macHash)) {
                macHash = Toaster.macHash;
            } else {
                Context context = AppContext.get();
                // The MAC address is read only when none is cached and ACCESS_WIFI_STATE is
                // granted; on denial or an exception NetworkState.macAddress keeps its current
                // value, and the digest is still computed from it.
                if (TextUtils.isEmpty(NetworkState.macAddress)) {
                    try {
                        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                        if (context.getPackageManager()
                                .checkPermission("android.permission.ACCESS_WIFI_STATE", context.getPackageName())
                                == PackageManager.PERMISSION_GRANTED) {
                            NetworkState.macAddress = wifiManager.getConnectionInfo().getMacAddress();
                        } else {
                            Log.w("m63",
                                    "Could not get mac address.[no permission android.permission.ACCESS_WIFI_STATE");
                        }
                    } catch (Exception e) {
                        Log.w("m63", "Could not get mac address." + e.toString());
                    }
                }
                // The digest is stored in Toaster.macHash so later calls, and the check above,
                // reuse it.
                macHash = Toaster.digest(StringCodec.encode(NetworkState.macAddress));
                Toaster.macHash = macHash;
            }
            StringConstants.cache.put(StringConstants.textG, macHash);
            // Encoded Android id, computed once and cached
            try {
                String androidIdHash;
                if (!TextUtils.isEmpty(Toaster.androidIdHash)) {
                    androidIdHash = Toaster.androidIdHash;
                } else {
                    Context context = AppContext.get();
                    // Reads the Android id only when none is cached and a context exists; either
                    // way the digest below uses whatever SecureSettings.androidId holds.
                    if (TextUtils.isEmpty(SecureSettings.androidId) && context != null) {
                        SecureSettings.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    }
                    androidIdHash = Toaster.digest(StringCodec.encode(SecureSettings.androidId));
                    Toaster.androidIdHash = androidIdHash;
                }
                // If anything above throws, the catch skips this put, so the key stays absent
                // while the map is being filled.
                StringConstants.cache.put(StringConstants.textH, androidIdHash);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            StringConstants.cache.put(StringConstants.textI, "GooglePlay");
            StringConstants.cache.put(StringConstants.textJ, "GooglePlay");
            try {
                String brand = BrandConfig.instance.brand;
                // BrandConfig's brand wins when set; otherwise spaces in Build.BRAND become
                // underscores, e.g. "Brand X" becomes "Brand_X".
                StringConstants.cache.put(StringConstants.textK, TextUtils.isEmpty(brand) ? Build.BRAND.replace(" ", "_") : brand);
                // URL-encoded because the value may hold spaces or symbols; a model "Pixel 7" is
                // stored as "Pixel+7".
                StringConstants.cache.put(StringConstants.textL, URLEncoder.encode(Build.MODEL, "utf-8"));
                // Short standard-time name of the default zone, URL-encoded; a zone shown as
                // GMT+08:00 is stored as GMT%2B08%3A00. An exception here skips this put and any
                // after it in this try.
                StringConstants.cache.put(StringConstants.textM, URLEncoder.encode(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT), "utf-8"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            StringConstants.cache.put(StringConstants.textN, String.valueOf(Build.VERSION.SDK_INT));
        }
        String networkType;
        // A non-empty NetworkState.networkType is reused. Only the disconnected branch writes that
        // field, with "unknown", so connected results are recomputed on each call while a cached
        // "unknown" is reused.
        if (TextUtils.isEmpty(NetworkState.networkType)) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            networkType = "unknown";
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                NetworkState.networkType = "unknown";
            } else {
                int type = activeNetworkInfo.getType();
                // Wi-Fi maps directly; a mobile connection is bucketed by subtype, e.g. 13 gives
                // "4G". Subtypes not listed, and other connection types, stay "unknown".
                if (type == 1) {
                    networkType = "WIFI";
                } else if (type == 0) {
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            networkType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            networkType = "3G";
                            break;
                        case 13:
                            networkType = "4G";
                            break;
                        default:
                            break;
                    }
                } else {
                    networkType = "unknown";
                }
            }
        } else {
            networkType = NetworkState.networkType;
        }
        StringConstants.cache.put(StringConstants.textO, networkType);
        // Advertising id: stored preference first, then the provider's cache or a fresh lookup
        PreferenceStore2 adPrefs = AdIdCache.prefs;
        boolean empty = TextUtils.isEmpty(AdIdCache.advertisingId);
        // The assignment runs only when the in-memory id is empty, so the preference is read only
        // then; the branch continues only if that preference is empty too.
        if (empty && TextUtils.isEmpty(AdIdCache.advertisingId = adPrefs.getPreferences().getString("adverting_id", ""))) {
            Context context = AppContext.get();
            if (TextUtils.isEmpty(AdvertisingIdProvider.advertisingId)) {
                if (AdvertisingIdProvider.prefs == null) {
                    AdvertisingIdProvider.prefs = new PreferenceStore2(context, "advertising_id_db.pref");
                }
                AdvertisingIdProvider.advertisingId = AdvertisingIdProvider.prefs.getString("aid");
                if (TextUtils.isEmpty(AdvertisingIdProvider.advertisingId)) {
                    try {
                        AdvertisingIdProvider.advertisingId = AdvertisingIdProvider.fetch(context);
                        if (TextUtils.isEmpty(AdvertisingIdProvider.advertisingId)) {
                            AdvertisingIdProvider.advertisingId = AdvertisingIdFallback.read(context);
                        }
                        // Stored even when both lookups returned nothing, so an empty "aid" is
                        // saved and both lookups run again on the next miss.
                        AdvertisingIdProvider.prefs.putString("aid", AdvertisingIdProvider.advertisingId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // AdIdCache takes the provider's value in any case, but only a non-empty id is
            // persisted to "adverting_id".
            if (!TextUtils.isEmpty(AdIdCache.advertisingId = AdvertisingIdProvider.advertisingId)) {
                adPrefs.getPreferences().edit().putString("adverting_id", AdIdCache.advertisingId).apply();
            }
        }
        StringConstants.cache.put(StringConstants.textP, URLEncoder.encode(ExtraParamSource.get()));
        StringConstants.cache.put(StringConstants.textQ, URLEncoder.encode(AdIdCache.advertisingId));
        String operatorName;
        // Use the cached operator when non-empty; with a null context use the cached value as is;
        // otherwise query TelephonyManager, cache that result and use it when non-empty, else "".
        // Any empty result then falls back to textR.
        if (!TextUtils.isEmpty(NetworkState.operatorName) || applicationContext == null
                || !TextUtils.isEmpty(NetworkState.operatorName = ((TelephonyManager) applicationContext.getSystemService("phone"))
                .getNetworkOperatorName())) {
            operatorName = NetworkState.operatorName;
        } else {
            operatorName = "";
        }
        if (TextUtils.isEmpty(operatorName)) {
            operatorName = StringConstants.textR;
        }
        try {
            // Falls back to "en" when LocaleManager reports an empty language.
            StringConstants.cache.put(StringConstants.textS, TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage());
            StringConstants.cache.put(StringConstants.textT, URLEncoder.encode(operatorName, "utf-8"));
            // The two phone values are refreshed only with READ_PHONE_STATE granted, or with no
            // context; otherwise earlier values stay in the map.
            if (applicationContext == null
                    || applicationContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                StringConstants.cache.put(StringConstants.textU, Toaster.phoneInfoFirst());
                StringConstants.cache.put(StringConstants.textV, Toaster.phoneInfoSecond());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The profile country is used first, with the SIM country as fallback; textX always
        // carries the SIM country on its own.
        String channel = AppSettings2.instance.getProfile().country;
        ConcurrentHashMap map = StringConstants.cache;
        if (TextUtils.isEmpty(channel)) {
            channel = SimCountryUtil.getSimCountry();
        }
        map.put(StringConstants.textW, channel);
        StringConstants.cache.put(StringConstants.textX, SimCountryUtil.getSimCountry());
        // Each debug and root flag is encoded as "1" or "0".
        StringConstants.cache.put(StringConstants.textY, DebugLog.showFrames ? "1" : "0");
        StringConstants.cache.put(StringConstants.textZ, DebugLog.showTimings ? "1" : "0");
        StringConstants.cache.put(StringConstants.textA, DebugLog.showMemory ? "1" : "0");
        StringConstants.cache.put(RootDetection.firstPath, RootDetection.hasRootTools ? "1" : "0");
        StringConstants.cache.put(RootDetection.secondPath, RootDetection.hasExistingStoragePath ? "1" : "0");
        // The version code is looked up only while counter is not positive; a failure resets it to
        // 0, so the lookup is tried again next call.
        if (StringConstants.counter <= 0) {
            PackageManager packageManager = applicationContext.getPackageManager();
            try {
                StringConstants.counter = packageManager.getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
            } catch (Exception e3) {
                StringConstants.counter = 0;
                e3.printStackTrace();
            }
        }
        // Seconds since the epoch, truncated to int.
        int now = (int) (System.currentTimeMillis() / 1000L);
        // Apply the clock offset when one is known
        int offset = DeviceTimeOffset.INSTANCE.getOffset();
        StringConstants.cache.put(StringConstants.textCC, String.valueOf(MSDK.INSTANCE.buildAEV(offset != 0 ? now + offset : now, DebugLog.showFrames, DebugLog.showTimings, DebugLog.showMemory, RootDetection.hasRootTools, RootDetection.hasExistingStoragePath, StringConstants.counter)));
        String value = ParamHolder.getInstance().value;
        // textBB is written only when the holder value is non-empty; otherwise any earlier value
        // stays in the map.
        if (!TextUtils.isEmpty(value == null ? "" : value)) {
            String current = ParamHolder.getInstance().value;
            StringConstants.cache.put(StringConstants.textBB, current != null ? current : "");
        }
        // Returns the shared map itself, so later calls update what callers already hold.
        return StringConstants.cache;
    }

    @Override
    public final HashMap getExtras() {
        return this.extras;
    }

    @Override
    public final String getToken() {
        return AppSettings2.instance.getProfile().token;
    }

    public TokenParamsProvider(StringConstants stringConstants) {
        this.config = stringConstants;
        this.extras = new HashMap();
    }
}
