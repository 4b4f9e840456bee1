package com.walletconnect;

/**
 * Immutable rectangle. Constructor arguments are left, top, right and bottom, in that order.
 */
public final class Rect2 {
    public final int bottom;
    public final int extent;
    public final int left;
    public final int right;
    public final int top;

    public Rect2(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.extent = i2 + i3;
    }
}
