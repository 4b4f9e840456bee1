package com.pridadex.ui.main.team;

import com.pridadex.ui.main.team.domain.TeamMate;
import com.walletconnect.c25;
import com.walletconnect.h94;
import com.walletconnect.sz3;
import com.walletconnect.up2;
import com.walletconnect.yd;

public final class TeamPresenter extends h94<TeamPresenter.TeamView> {
    public final c25 mateRepo = new c25();
    public final yd repo = new yd();
    /**
     * Paging starts at 1, not 0; the view receives page numbers through showPage.
     */
    public int page = 1;

    public interface TeamView extends sz3<TeamMate>, up2 {
        void showPage(int page);
    }
}
