package com.walletconnect;

import com.pridadex.danma.domains.DanmaInfo;

import java.util.Random;

/**
 * How long a danmaku message waits after the one before it (TimelineScheduler's time source): at
 * least baseDelay ms, plus up to delayRange ms as a strategy decides.
 */
public abstract class DanmaDelayBase {
    public final Random random = new Random();
    public int baseDelay;
    public int delayRange = 1000;

    public abstract long getDelay(DanmaInfo danma);
}
