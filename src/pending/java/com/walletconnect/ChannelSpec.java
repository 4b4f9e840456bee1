/*
 * Defines four fixed parameter sets, each with an id, size, count, algorithm and a digest size of
 * 32, and indexes them by id in BY_ID.
 */
package com.walletconnect;

import java.util.HashMap;

public final class ChannelSpec {

    /**
     * From level 1 to 4 the size doubles (1, 2, 4, 8) while the count roughly halves (265, 133,
     * 67, 34).
     */
    public static final ChannelSpec LEVEL_1 = new ChannelSpec(1, 1, 265, AlgorithmIds.DEFAULT);
    public static final ChannelSpec LEVEL_2 = new ChannelSpec(2, 2, 133, AlgorithmIds.DEFAULT);
    public static final ChannelSpec LEVEL_3 = new ChannelSpec(3, 4, 67, AlgorithmIds.DEFAULT);
    public static final ChannelSpec LEVEL_4 = new ChannelSpec(4, 8, 34, AlgorithmIds.DEFAULT);

    /**
     * Keys are boxed int ids, so BY_ID.get(3) returns LEVEL_3, and an id with no entry gives null.
     */
    public static final HashMap<Object, ChannelSpec> BY_ID = new HashMap<Object, ChannelSpec>() {
        {
            put(LEVEL_1.id, LEVEL_1);
            put(LEVEL_2.id, LEVEL_2);
            put(LEVEL_3.id, LEVEL_3);
            put(LEVEL_4.id, LEVEL_4);
        }
    };

    public final LayoutBuilder algorithm;
    public final int count;
    public final int digestSize;
    public final int id;
    public final int size;

    public ChannelSpec(int id, int size, int count, LayoutBuilder algorithm) {
        this.id = id;
        // The digest size is 32 for every instance, whatever the constructor receives.
        this.digestSize = 32;
        this.size = size;
        this.count = count;
        this.algorithm = algorithm;
    }
}
