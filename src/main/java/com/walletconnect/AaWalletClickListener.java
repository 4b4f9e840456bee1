/*
 * Handles a tap on the AA wallet entry of BalanceActivity by reading the AA and MPC status codes
 * in the captured WalletStatus. Depending on those codes it shows a tip toast, opens the apply
 * flow, shows the wallet after a short delay, or does nothing. The AA status of 2 is checked
 * first. An MPC status of 4 is required before any AA action.
 */
package com.walletconnect;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.meta.avive.R;
import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;

public final class AaWalletClickListener implements View.OnClickListener {
    public final BalanceActivity activity;
    public final WalletStatus result;
    
    public AaWalletClickListener(final WalletStatus result, final BalanceActivity activity) {
        this.result = result;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // static read kept from the compiled code; the value is unused
        final int classInitMarker = BalanceActivity.DEFAULT_VALUE;
        final WalletStatus result = this.result;
        // Kotlin's checkNotNullParameter throws at once if the captured status is null, before any
        // of its fields are read.
        Intrinsics.checkNotNullParameter(result, "$result");
        final BalanceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int n;
        // An AA status of 2 wins over every MPC state and always gives the under-review tip.
        if (result.aa.status == 2) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n != 0) {
            n = R.string.under_review_tips;
        }
        else {
            // When the MPC status is anything but 4, the user only sees the create tip, so each AA
            // action below requires MPC status 4.
            if (result.mpc.status != 4) {
                n = 0;
            }
            else {
                n = 1;
            }
            if (n == 0) {
                n = R.string.aa_wallet_create_tips;
            }
            else {
                // With MPC at 4, an AA wallet that is neither at status 4 nor verified can only be
                // applied for, and only from status 1. Any other status returns with no toast.
                if (result.aa.status != 4 && !result.aa.isVerified()) {
                    if (result.aa.status == 1) {
                        n = 1;
                    }
                    else {
                        n = 0;
                    }
                    if (n != 0) {
                        BalanceActivity.openWalletApply(result.aa, "aa");
                        return;
                    }
                    return;
                }
                else {
                    // The analytics event fires only for verified wallets, so an unverified wallet
                    // at status 4 is shown without logging.
                    if (result.aa.isVerified()) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("type", "aa");
                        AnalyticsTracker.getInstance().logEvent(bundle, "create_wallet");
                    }
                    final WalletStatus.StatusDetail aa = result.aa;
                    Intrinsics.checkNotNullExpressionValue(aa, "result.aa");
                    // Loading shows right away, and the ShowAaWalletRunnable built from the AA
                    // detail runs 200 ms later on the activity's main handler.
                    activity.showLoading();
                    final ShowAaWalletRunnable runnable = new ShowAaWalletRunnable(aa, activity);
                    activity.mainHandler.postDelayed(runnable, 200L);
                    return;
                }
            }
        }
        // This is reached only from the two tip branches, where n holds a string resource id.
        UiUtils.INSTANCE.showToastRes(n);
    }
}
