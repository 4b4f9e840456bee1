package com.pridadex.ui.main.team.invite;

import com.walletconnect.h94;
import com.walletconnect.qe5;
import com.walletconnect.up2;

public final class InvitePresenter extends h94<InvitePresenter.InviteView> {
    public final qe5 inviteRepo = new qe5();

    public interface InviteView extends up2 {
        /**
         * Receives the invite code and the invite URL in a single call.
         */
        void showInviteCode(String inviteCode, String inviteUrl);
    }
}
