/*
 * Plain mutable holder of layout and color values, filled and read directly through its public
 * fields.
 */
package com.walletconnect;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class ColorAttributes {
    public LayoutParamsHolder owner;
    public int width;
    public int height;
    public boolean visible;
    public int gravity;
    public int padding;
    @ColorInt
    public int color;
    @ColorInt
    public int[] colors = null;
    public int start = 0;
    public int end = 0;
    public final ArrayList items = new ArrayList<>();
}
