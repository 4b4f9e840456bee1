/*
 * Carries a team mate together with its list position as one event object.
 */
package com.pridadex.ui.main.team.domain;

public class CollectMatePrizeEvent {
    public TeamMate mTeamMate;
    public int mPosition;

    public CollectMatePrizeEvent(TeamMate mate, int index) {
        this.mTeamMate = mate;
        this.mPosition = index;
    }
}
