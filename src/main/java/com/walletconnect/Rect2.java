/*
 * Immutable holder for four integer edges plus an extent value fixed at construction.
 */
package com.walletconnect;

public final class Rect2 {
    public final int bottom;
    public final int extent;
    public final int left;
    public final int right;
    public final int top;

    public Rect2(int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.left = leftEdge;
        this.top = topEdge;
        this.right = rightEdge;
        this.bottom = bottomEdge;
        // extent is top plus right, e.g. Rect2(1, 2, 3, 4) has extent 5.
        this.extent = topEdge + rightEdge;
    }
}
