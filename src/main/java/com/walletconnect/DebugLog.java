/*
 * Global debug switches and a scale value, plus a log string that appendLog extends with a new
 * line of label==text.
 */
package com.walletconnect;

public final class DebugLog {
    public static String log = "";
    public static boolean showFrames;
    public static boolean showTimings;
    public static boolean showMemory;
    public static boolean showNetwork;
    public static boolean showLayout;
    public static float scale;

    public static void appendLog(String label, String text) {
        log = log + "\n" + label + "==" + text;
    }
}
