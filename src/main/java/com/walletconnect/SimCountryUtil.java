/*
 * Returns the SIM's ISO country code in upper case, or an empty string when there is no telephony
 * service or no code.
 */
package com.walletconnect;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class SimCountryUtil {
    public static String getSimCountry() {
        android.content.Context context = AppContext.getContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimCountryIso() != null) {
            // Locale.US keeps the case mapping the same whatever the device's locale is.
            return tm.getSimCountryIso().toUpperCase(Locale.US);
        }
        return "";
    }
}
