/*
 * Key specification for a layered multivariate scheme: two short coefficient matrices, each with a
 * short vector, an int array and an array of layers. The constructor stores every array by
 * reference, with no copying and no checks on size.
 */
package com.walletconnect;

import java.security.spec.KeySpec;

public final class MultivariateKeySpec implements KeySpec {

    public final short[][] coeffA;
    public final short[] coeffB;
    public final short[][] coeffC;
    public final short[] coeffD;
    public final int[] T01;
    public final MultivariateLayer[] layers;

    public MultivariateKeySpec(
            short[][] coeffA,
            short[] coeffB,
            short[][] coeffC,
            short[] coeffD,
            int[] T01,
            MultivariateLayer[] layers) {
        this.coeffA = coeffA;
        this.coeffB = coeffB;
        this.coeffC = coeffC;
        this.coeffD = coeffD;
        this.T01 = T01;
        this.layers = layers;
    }

}
