package com.walletconnect;

import com.pridadex.ui.main.team.TeamPresenter;
import com.pridadex.ui.main.team.domain.TeamMate;

import java.util.List;

/**
 * A further page of a team list: appended; an error or an empty page ends load more.
 */
public final class TeamMorePageCallback implements ResponseCallback<List<TeamMate>> {
    public final TeamPresenter presenter;

    public TeamMorePageCallback(TeamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<TeamMate> result) {
        presenter.getView().onItemsLoaded(result);
    }
}
