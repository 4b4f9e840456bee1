package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

/**
 * Per-user airdrop state. Amounts such as vv, power, btc and the round tokens stay strings, while
 * round numbers and timestamps are longs.
 */
public class AirdropDetail {
    @NameAlias("user_id")
    public long userID;

    @NameAlias("vv")
    public String vv;

    @NameAlias("power")
    public String power;

    @NameAlias("btc")
    public String btc;

    @NameAlias("team_power")
    public String teamPower;

    @NameAlias("next_round_number")
    public long nextRoundNumber;

    /**
     * recordRound maps to current_round; recordRoundToken and recordRoundTimestamp follow the same
     * naming.
     */
    @NameAlias("current_round")
    public long recordRound;

    @NameAlias("un_collect_round")
    public long unCollectRound;

    @NameAlias("last_collect_at")
    public long lastCollectAt;

    @NameAlias("current_round_token")
    public String recordRoundToken;

    @NameAlias("current_round_timestamp")
    public long recordRoundTimestamp;

    @NameAlias("next_round_token")
    public String nextRoundToken;

    @NameAlias("next_round_timestamp")
    public long nextRoundTimestamp;

    @NameAlias("un_collect_token")
    public String unCollectToken;

    @NameAlias("mint_status")
    public String mintStatus;

    /**
     * String values for the mint status. Compare them with equals, not ==.
     */
    public static final String STATUS_MINTING = "minting";

    public static final String STATUS_SUSPEND = "suspend";

    public static final String STATUS_NOT_OPEN = "not_open";

    public static final String STATUS_WAIT = "wait";

    @NameAlias("max_suspend_round")
    public int maxSuspendRound;

    @NameAlias("follow_twitter")
    public boolean followTwitter;

    /**
     * risk and hsk have no alias. They start as false and an empty string, so they are never null.
     */
    public boolean risk = false;

    public String hsk = "";
}
