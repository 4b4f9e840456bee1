package com.walletconnect;

import com.pridadex.ui.main.team.TeamPresenter;
import com.pridadex.ui.main.team.domain.TeamMate;

import java.util.List;

/**
 * First page of a team list: replaces the list (an error shows it empty).
 */
public final class TeamFirstPageCallback implements ResponseCallback<List<TeamMate>> {
    public final TeamPresenter presenter;

    public TeamFirstPageCallback(TeamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<TeamMate> result) {
        presenter.getView().showTeamList(result);
    }
}
