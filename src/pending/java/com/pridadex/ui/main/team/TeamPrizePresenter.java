package com.pridadex.ui.main.team;

import com.walletconnect.c40;
import com.walletconnect.cq4;
import com.simple.mvp.BasePresenter;
import com.walletconnect.mc2;
import com.walletconnect.rd;
import com.walletconnect.sc;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.yd;

public final class TeamPrizePresenter extends BasePresenter<TeamPrizePresenter.TeamPrizeView> {
    public final yd prizeRepo = new yd();

    public final void collectPrize() {
        rd callback = new rd(this, 2);
        sc api = (sc) prizeRepo.e();
        // If the api or its call is null, the request is dropped and the callback never runs.
        if (api != null) {
            c40 call = api.c();
            if (call != null) {
                call.x(new mc2<>(callback, new cq4()));
            }
        }
    }

    public interface TeamPrizeView extends LoadingMvpView {
        void showCollectSuccess(long prize);
        void hideLoading();

        void dismissLoading();
    }
}
