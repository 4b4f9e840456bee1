package com.walletconnect;

import com.pridadex.ui.main.balance.BalanceActivity;

public final class BalanceResultHandler extends Lambda implements Function1 {
    public final BalanceActivity activity;

    public BalanceResultHandler(BalanceActivity balanceActivity) {
        super(1);
        this.activity = balanceActivity;
    }

    /**
     * Loading is always hidden, with or without a message. A null message shows no toast, and a
     * non-String argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        String s = (String) obj;
        this.activity.hideLoading();
        if (s != null) {
            UiUtils.showToast(s);
        }
        return Unit.INSTANCE;
    }
}
