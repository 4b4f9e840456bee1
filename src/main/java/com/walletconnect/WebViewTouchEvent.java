package com.walletconnect;

/**
 * Posted on the event bus when a finger goes down on the map web view.
 */
public final class WebViewTouchEvent {
}
