package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

import java.util.List;

/**
 * nextDelaySecond maps to interval_time and is a long count, not a timestamp.
 */
public class AirdropNumInfo {
    @NameAlias("token_amount")
    public String tokenAmount;

    @NameAlias("interval_time")
    public long nextDelaySecond;

    @NameAlias("collect_times")
    public List<String> collectTimes;
}
