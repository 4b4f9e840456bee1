package com.walletconnect;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;
import com.zendetor.network.WalletSDK;

/**
 * Work BalanceActivity posts after showing its loading; kind 1 opens the MPC wallet: the wallet
 * SDK signs in (creating the wallet when the status is verified), then the wallet home opens.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PendingTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WalletStatus.StatusDetail detail = (WalletStatus.StatusDetail) first;
            BalanceActivity activity = (BalanceActivity) second;
            WalletSDK.INSTANCE.initWithLogin("mpc", detail.isVerified(), new OpenWalletLambda(activity), new BalanceResultHandler(activity));
        }
    }
}
