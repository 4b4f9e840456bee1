/*
 * Maps v42 constants by ordinal to switch case numbers: COMMON_SUPER_TYPE to 1 and
 * INTERSECTION_TYPE to 2. Every other constant stays 0.
 */
package com.walletconnect;

public final class TypeKindOrdinals {
    public static final int[] $SwitchMap$com$walletconnect$v42;

    static {
        // The array is sized from values(), so every ordinal is a valid index.
        int[] ordinals = new int[v42.values().length];
        ordinals[v42.COMMON_SUPER_TYPE.ordinal()] = 1;
        ordinals[v42.INTERSECTION_TYPE.ordinal()] = 2;
        $SwitchMap$com$walletconnect$v42 = ordinals;
    }
}
