package com.walletconnect;

import com.pridadex.ui.main.me.OtherProfileActivity;
import com.pridadex.ui.main.team.BaseTeamClassFragment;
import com.pridadex.ui.main.team.domain.TeamMate;

/**
 * A tap on a team mate opens that user's profile.
 */
public final class h74 implements ItemActionListener<TeamMate> {
    public final BaseTeamClassFragment fragment;

    public h74(BaseTeamClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, TeamMate mate) {
        OtherProfileActivity.Launcher.start(fragment.getContext(), mate.userId);
        AnalyticsTracker.getInstance().logEvent("click_team_profile");
    }
}
