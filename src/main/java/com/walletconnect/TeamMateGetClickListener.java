package com.walletconnect;

import android.view.View;

import com.pridadex.ui.main.team.domain.CollectMatePrizeEvent;
import com.pridadex.ui.main.team.domain.TeamMate;

import de.greenrobot.event.EventBus;

/**
 * The get button of a team-mate row: asks the team list that holds this mate to collect the prize.
 */
public final class TeamMateGetClickListener implements View.OnClickListener {
    public final TeamMateViewHolder holder;
    public final TeamMate item;
    public final int position;

    public TeamMateGetClickListener(TeamMateViewHolder holder, TeamMate item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CollectMatePrizeEvent(item, position));
    }
}
