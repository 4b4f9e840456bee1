/*
 * Two static helpers. createEmptyFlow calls FlowKt.noImpl before building a placeholder.
 * hashCombine returns (map hash + i) * i2; for example, hash 5, i 2 and i2 3 give 21.
 */
package com.walletconnect;

import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;

public final class FlowFactory {
    public static FlowPlaceholder createEmptyFlow() {
        FlowKt.noImpl();
        return new FlowPlaceholder();
    }

    public static int hashCombine(Map map, int i, int i2) {
        return (map.hashCode() + i) * i2;
    }
}
