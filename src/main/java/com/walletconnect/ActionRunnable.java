/*
 * Wraps one of three deferred actions in a Runnable, chosen by an integer kind, with two untyped
 * operands whose types depend on that kind. Kind 0 passes a SQL string to a Room query callback.
 * Kind 1 calls the wallet SDK's initWithLogin for a balance screen. Any other kind runs a script
 * string in a request handler's WebView. The constructor only stores its arguments, so a wrong
 * operand type shows up as a ClassCastException when run executes.
 */
package com.walletconnect;

import androidx.room.RoomDatabase;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;
import com.zendetor.network.WalletSDK;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            // Room's query callback for a statement (the served Room posts its own): the callback
            // hears the SQL with no bind arguments.
            case 0:
                ((RoomDatabase.QueryCallback) this.first).onQuery((String) this.second, Collections.emptyList());
                return;
            case 1:
                WalletStatus.StatusDetail detail = (WalletStatus.StatusDetail) this.first;
                BalanceActivity this$0 = (BalanceActivity) this.second;
                int defaultValue = BalanceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detail, "$detail");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The login uses mode "mpc" and the detail's verified flag, and both result
                // callbacks hold the activity so they can act on it.
                WalletSDK.INSTANCE.initWithLogin("mpc", detail.isVerified(), new OpenWalletLambda(this$0), new BalanceResultHandler(this$0));
                return;
            default:
                EvmRequestHandler this$02 = (EvmRequestHandler) this.first;
                String rejectedAccounts = (String) this.second;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(rejectedAccounts, "$rejectedAccounts");
                // The second operand is run as script with no result callback, so any value it
                // returns is dropped.
                this$02.getWebView().evaluateJavascript(rejectedAccounts, null);
                return;
        }
    }

    public ActionRunnable(int actionKind, Object firstValue, Object secondValue) {
        this.kind = actionKind;
        this.first = firstValue;
        this.second = secondValue;
    }
}
