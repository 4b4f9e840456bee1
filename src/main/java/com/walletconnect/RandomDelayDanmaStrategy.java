/*
 * Schedules danma with a random delay: a fixed base of 1600 plus a random value below the
 * inherited delayRange.
 */
package com.walletconnect;

import com.pridadex.danma.domains.DanmaInfo;

public final class RandomDelayDanmaStrategy extends DanmaDelayBase {
    public RandomDelayDanmaStrategy() {
        super();
        this.baseDelay = Math.max(1, 1600);
    }

    @Override
    public final long getDelay(DanmaInfo danma) {
        return this.random.nextInt(this.delayRange) + this.baseDelay;
    }
}
