/*
 * Holds a width, a height and a GF2Matrix built from the given matrix through its constructor,
 * with the inherited flag starting false.
 */
package com.walletconnect;

public final class SizedRequest extends BooleanFlagHolder {

    public final GF2Matrix options;
    public final int width;
    public final int height;

    public SizedRequest(int width, int height, GF2Matrix matrix) {
        super(false);

        this.width = width;
        this.height = height;
        this.options = new GF2Matrix(matrix);
    }
}
