/*
 * Keeps a list of dimensions with a float scratch buffer whose length is the product of all of
 * them, fixed at construction.
 */
package com.walletconnect;

public final class IntArrayScaler {
    public int[] dimensions;
    public float[] scratch;
    public int totalSize;

    public IntArrayScaler(int[] dimensions) {
        this.dimensions = dimensions;
        // For example, dimensions {2, 3, 4} give a totalSize of 24. An empty array throws, and an
        // int overflow in the product wraps.
        this.scratch = new float[this.totalSize = ProductReducer.product(dimensions)];
    }

    public static final class ProductReducer {
        /** Returns the product of all elements; an empty array is rejected. */
        public static final int product(int[] values) {
            if (values.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int result = values[0];
            int last = values.length - 1;
            for (int i = 1; i <= last; i++) {
                result *= values[i];
            }
            return result;
        }
    }
}
