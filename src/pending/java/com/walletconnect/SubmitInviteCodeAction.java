package com.walletconnect;

import android.os.Bundle;

import com.pridadex.ui.main.MainTabActivity;

public final class SubmitInviteCodeAction extends Lambda implements Function0 {
    public final MainTabActivity activity;

    public SubmitInviteCodeAction(MainTabActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Integer index = MainTabActivity.tabIndex;
        this.activity.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("is_fill", 0);
        Analytics2.getInstance().track(bundle, "submit_invite_code");
        return Unit.INSTANCE;
    }
}
