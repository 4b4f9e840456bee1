package com.walletconnect;

import androidx.room.QueryInterceptorDatabase;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.user.domains.WalletStatus;
import com.zendetor.network.WalletSDK;

/**
 * The kind field selects the action. The first and second fields are cast according to kind, so a
 * mismatched pair throws ClassCastException when run.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) this.first, (String) this.second);
                return;
            case 1:
                WalletStatus.StatusDetail detail = (WalletStatus.StatusDetail) this.first;
                BalanceActivity this$0 = (BalanceActivity) this.second;
                int defaultValue = BalanceActivity.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(detail, "$detail");
                NullChecks.checkNotNullParameter(this$0, "this$0");
                WalletSDK.INSTANCE.initWithLogin("mpc", detail.isVerified(), new OpenWalletLambda(this$0), new InitWithLoginCallback(this$0));
                return;
            // Any kind other than 0 or 1 runs the EvmRequestHandler branch.
            default:
                EvmRequestHandler this$02 = (EvmRequestHandler) this.first;
                String rejectedAccounts = (String) this.second;
                NullChecks.checkNotNullParameter(this$02, "this$0");
                NullChecks.checkNotNullParameter(rejectedAccounts, "$rejectedAccounts");
                // With a null callback, the script's result is discarded.
                this$02.webView.evaluateJavascript(rejectedAccounts, null);
                return;
        }
    }

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
