/*
 * Reacts to a click on a wallet status entry by branching on its mpc detail. Status 2 shows an
 * under-review toast. Status 1 on an unverified detail opens the wallet application screen. Status
 * 4, or any verified detail, shows loading and posts an ActionRunnable to the main handler after
 * 200 ms.
 */
package com.walletconnect;

import android.os.Bundle;
import android.view.View;

import com.meta.avive.R;
import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;

public final class WalletStatusClickListener implements View.OnClickListener {
    public final WalletStatus status;
    public final BalanceActivity activity;

    @Override
    public final void onClick(View it) {
        WalletStatus.StatusDetail mpc = status.mpc;
        int mpcStatus = mpc.status;
        if (mpcStatus == 2) {
            UiUtils.INSTANCE.showToastRes(R.string.under_review_tips);
        } else {
            // A verified detail is also logged as a create_wallet event before the branch below
            // runs.
            if (mpc.isVerified()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "mpc");
                AnalyticsTracker.getInstance().logEvent(bundle, "create_wallet");
            }
            WalletStatus.StatusDetail current = status.mpc;
            // An unverified detail with a status other than 1, 2 or 4 does nothing.
            if (current.status != 4 && !current.isVerified()) {
                WalletStatus.StatusDetail detail = status.mpc;
                if (detail.status == 1) {
                    BalanceActivity.openWalletApply(detail, "mpc");
                }
            } else {
                WalletStatus.StatusDetail detail = status.mpc;
                activity.showLoading();
                ActionRunnable task = new ActionRunnable(1, detail, activity);
                activity.mainHandler.postDelayed(task, 200L);
            }
        }
    }

    public WalletStatusClickListener(WalletStatus status, BalanceActivity activity) {
        this.status = status;
        this.activity = activity;
    }
}
