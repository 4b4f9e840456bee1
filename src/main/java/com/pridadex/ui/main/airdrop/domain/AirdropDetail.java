/*
 * Models a per-user record parsed by Gson. Amounts and power are strings, while round numbers and
 * timestamps are longs. mintStatus is compared against the STATUS_ constants below, and two
 * trailing fields have no JSON key.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

public class AirdropDetail {
    @SerializedName("user_id")
    public long userID;

    @SerializedName("vv")
    public String vv;

    @SerializedName("power")
    public String power;

    @SerializedName("btc")
    public String btc;

    @SerializedName("team_power")
    public String teamPower;

    @SerializedName("next_round_number")
    public long nextRoundNumber;

    /**
     * Bound to current_round although the field is named recordRound; the current_round_token and
     * current_round_timestamp fields below follow the same naming.
     */
    @SerializedName("current_round")
    public long recordRound;

    @SerializedName("un_collect_round")
    public long unCollectRound;

    @SerializedName("last_collect_at")
    public long lastCollectAt;

    @SerializedName("current_round_token")
    public String recordRoundToken;

    @SerializedName("current_round_timestamp")
    public long recordRoundTimestamp;

    @SerializedName("next_round_token")
    public String nextRoundToken;

    @SerializedName("next_round_timestamp")
    public long nextRoundTimestamp;

    @SerializedName("un_collect_token")
    public String unCollectToken;

    /**
     * Null when the key is absent, so write comparisons as STATUS_X.equals(mintStatus) to avoid a
     * NullPointerException.
     */
    @SerializedName("mint_status")
    public String mintStatus;

    public static final String STATUS_MINTING = "minting";

    public static final String STATUS_SUSPEND = "suspend";

    public static final String STATUS_NOT_OPEN = "not_open";

    public static final String STATUS_WAIT = "wait";

    @SerializedName("max_suspend_round")
    public int maxSuspendRound;

    @SerializedName("follow_twitter")
    public boolean followTwitter;

    public boolean risk = false;

    public String hsk = "";
}
