/*
 * Callback that receives a result message, hides the activity's loading indicator and shows the
 * message as a toast when it is not null.
 */
package com.walletconnect;

import com.pridadex.ui.main.balance.BalanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BalanceResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BalanceActivity activity;

    public BalanceResultHandler(BalanceActivity balanceActivity) {
        super(1);
        this.activity = balanceActivity;
    }

    @Override
    public final Unit invoke(Object message) {
        // A non-String argument fails this cast, but null passes it, so loading is still hidden
        // and no toast appears.
        String s = (String) message;
        this.activity.hideLoading();
        if (s != null) {
            UiUtils.INSTANCE.showToast(s);
        }
        return Unit.INSTANCE;
    }
}
