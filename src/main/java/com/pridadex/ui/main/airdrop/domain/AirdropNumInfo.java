/*
 * Parsed timing record: a token amount string, the interval_time value stored as nextDelaySecond,
 * and a list of collect time strings.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirdropNumInfo {
    @SerializedName("token_amount")
    public String tokenAmount;

    @SerializedName("interval_time")
    public long nextDelaySecond;

    @SerializedName("collect_times")
    public List<String> collectTimes;
}
