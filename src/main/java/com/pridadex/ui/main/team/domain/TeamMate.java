/*
 * Gson model of one team member. It holds IDs and registration time as longs, power and reward
 * amount as strings, and the invite reward as an int.
 */
package com.pridadex.ui.main.team.domain;

import com.google.gson.annotations.SerializedName;

public class TeamMate {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("register_at")
    public long registerAt;

    @SerializedName("power")
    public String power;
    @SerializedName("invite_reward")
    public int inviteReward;
    @SerializedName("reward_amount")
    public String rewardAmount;
    @SerializedName("mint_status")
    public String mintStatus;
}
