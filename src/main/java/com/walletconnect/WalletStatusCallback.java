package com.walletconnect;

import com.pridadex.ui.main.balance.BalancePresenter;
import com.pridadex.ui.main.user.domains.WalletStatus;

/**
 * The wallet status arrived (BalancePresenter, kind 1): the view shows the wallet rows. An error
 * leaves them hidden.
 */
public final class WalletStatusCallback implements ResponseCallback<WalletStatus> {
    public final BalancePresenter presenter;
    public final int kind;

    public WalletStatusCallback(BalancePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onResult(RequestError error, WalletStatus result) {
        if (result != null) {
            presenter.getView().showWalletStatus(result);
        }
    }
}
