package com.walletconnect;

/**
 * Posted when the page says it has loaded (JS webLoadComplete).
 */
public final class WebLoadCompleteEvent {
}
