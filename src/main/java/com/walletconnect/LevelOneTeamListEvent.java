package com.walletconnect;

import com.pridadex.ui.main.team.domain.TeamMate;

import java.util.List;

/**
 * Posted with the level 1 team list after it loads.
 */
public final class LevelOneTeamListEvent {
    public final List<TeamMate> teamMates;

    public LevelOneTeamListEvent(List<TeamMate> list) {
        this.teamMates = list;
    }
}
