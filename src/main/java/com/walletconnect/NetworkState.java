package com.walletconnect;

/**
 * What was read of the device's network: the Wi-Fi MAC address, the connection type once known
 * to be offline, and the operator's name.
 */
public final class NetworkState {
    public static String macAddress;
    public static String networkType;
    public static String operatorName;
}
