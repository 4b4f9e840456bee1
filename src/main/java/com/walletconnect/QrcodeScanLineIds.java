/*
 * Two int constants, which Java inlines into any class that reads them at compile time.
 */
package com.walletconnect;

public final class QrcodeScanLineIds {
    public static final int qrcode_default_grid_scan_line = 2131689474;
    public static final int qrcode_default_scan_line = 2131689475;
}
