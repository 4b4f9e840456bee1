package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Opens an app link (avive://...) inside this app, as a tap on the link would.
 */
public final class Toaster {

    public static void openDeepLink(String link) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    /** The digests of the Wi-Fi MAC address and the Android id the requests send, once made. */
    public static String macHash;
    public static String androidIdHash;

    /** MD5 of the text, 32 hex digits. */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM's operator code (MCC+MNC); empty without a SIM. */
    public static String phoneInfoFirst() {
        TelephonyManager phone = (TelephonyManager) AppContext.get().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        return phone != null && phone.getSimOperator() != null ? phone.getSimOperator() : "";
    }

    /** The network's operator code (MCC+MNC); empty when not registered. */
    public static String phoneInfoSecond() {
        TelephonyManager phone = (TelephonyManager) AppContext.get().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        return phone != null && phone.getNetworkOperator() != null ? phone.getNetworkOperator() : "";
    }
}
