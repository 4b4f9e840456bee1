/*
 * Function of five typed arguments returning R, extending Function.
 */
package com.walletconnect;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R>
{
    R invoke(final P1 p1, final P2 p2, final P3 p3, final P4 p4, final P5 p5);
}
