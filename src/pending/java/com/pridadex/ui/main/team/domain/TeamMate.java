package com.pridadex.ui.main.team.domain;

import com.walletconnect.vj4;

public class TeamMate {
    @vj4("user_id")
    public long userId;
    @vj4("register_at")
    public long registerAt;

    /**
     * power and rewardAmount are strings, while inviteReward is an int.
     */
    @vj4("power")
    public String power;
    @vj4("invite_reward")
    public int inviteReward;
    @vj4("reward_amount")
    public String rewardAmount;
    @vj4("mint_status")
    public String mintStatus;
}
