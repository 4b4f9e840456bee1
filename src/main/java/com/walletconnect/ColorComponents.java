/*
 * Returns the component at index 1 of a platform Color, unchanged.
 */
package com.walletconnect;

import android.graphics.Color;

public final class ColorComponents {
    public static float getSecondComponent(Color color) {
        return color.getComponent(1);
    }
}
