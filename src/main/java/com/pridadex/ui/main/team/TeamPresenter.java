/*
 * Presenter for the team list. It holds a TeamRepository, a MintRepository and the current page,
 * and its view takes page numbers, team lists and refresh requests.
 */
package com.pridadex.ui.main.team;

import com.pridadex.ui.main.team.domain.TeamMate;
import com.walletconnect.TeamRepository;
import com.simple.mvp.BasePresenter;
import com.walletconnect.DataView;

import java.util.List;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.MintRepository;

public final class TeamPresenter extends BasePresenter<TeamPresenter.TeamView> {
    public final TeamRepository mateRepo = new TeamRepository();
    public final MintRepository repo = new MintRepository();
    /**
     * page starts at 1 rather than 0.
     */
    public int page = 1;

    public interface TeamView extends DataView<TeamMate>, LoadingMvpView {
        void showPage(int page);

        void showTeamList(List<TeamMate> list);

        void refreshTeamList();
    }
}
