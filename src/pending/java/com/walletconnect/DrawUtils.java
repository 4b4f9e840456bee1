/*
 * Unrelated static helpers. They subscribe a new EventObserver to a source, append a
 * RecyclerView's exception label, concatenate a string with any object, and scale and offset a y
 * coordinate.
 */
package com.walletconnect;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.filament.utils.Float3;

public final class DrawUtils {
    public static EventObserver createObserver(EventHandler uuId, EventSource observer) {
        final EventObserver deviceObserver = new EventObserver<>(uuId);
        // The observer is returned after subscribing, so the caller keeps a reference to it.
        observer.subscribe(deviceObserver);
        return deviceObserver;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String concatToString(String ind, Object index) {
        return new StringBuilder(ind).append(index).toString().toString();

    }

    public static float scaleAndOffsetY(Float3 center, float scaleX, float halfScaledX) {
        // For y = 2, scaleX = 3 and halfScaledX = 1.5 the result is 2 * 3 + 1.5 = 7.5.
        return (center.getY() * scaleX) + halfScaledX;
    }
}
