/*
 * Presenter holding a user-account repository and a loading-capable view that receives an invite
 * code together with its invite URL.
 */
package com.pridadex.ui.main.team.invite;

import com.simple.mvp.BasePresenter;
import com.walletconnect.UserAccountRepository;
import com.simple.mvp.views.LoadingMvpView;

public final class InvitePresenter extends BasePresenter<InvitePresenter.InviteView> {
    public final UserAccountRepository inviteRepo = new UserAccountRepository();

    public interface InviteView extends LoadingMvpView {
        void showInviteCode(String inviteCode, String inviteUrl);
    }
}
