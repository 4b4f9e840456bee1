/*
 * One round entry parsed from JSON: ids, the airdrop_at time as a long, the round number, and the
 * amount as a string so no precision is lost to floating point.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

public class RoundRecord {
    @SerializedName("id")
    public long id;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("airdrop_at")
    public long airdropAt;

    @SerializedName("amount")
    public String amount;

    @SerializedName("round_number")
    public long roundNumber;

}
