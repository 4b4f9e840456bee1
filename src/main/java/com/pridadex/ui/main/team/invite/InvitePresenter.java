package com.pridadex.ui.main.team.invite;

import com.simple.mvp.BasePresenter;
import com.walletconnect.qe5;
import com.simple.mvp.views.LoadingMvpView;

public final class InvitePresenter extends BasePresenter<InvitePresenter.InviteView> {
    public final qe5 inviteRepo = new qe5();

    public interface InviteView extends LoadingMvpView {
        /**
         * Receives the invite code and the invite URL in a single call.
         */
        void showInviteCode(String inviteCode, String inviteUrl);
    }
}
