package com.walletconnect;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;
import com.zendetor.network.WalletSDK;

/**
 * Opens the AA wallet from BalanceActivity: the wallet SDK signs in (creating the wallet when the
 * status is verified), then Biconomy mode goes on and the smart-account wallet opens.
 */
public final class ShowAaWalletRunnable implements Runnable {
    public final WalletStatus.StatusDetail detail;
    public final BalanceActivity activity;

    public ShowAaWalletRunnable(WalletStatus.StatusDetail detail, BalanceActivity activity) {
        this.detail = detail;
        this.activity = activity;
    }

    @Override
    public void run() {
        WalletSDK.INSTANCE.initWithLogin("aa", detail.isVerified(), new EnableBiconomyAction(activity), new BalanceResultHandler(activity));
    }
}
