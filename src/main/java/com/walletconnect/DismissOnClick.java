/*
 * A one-argument Kotlin function object: invoking it with the clicked view checks that the view is
 * non-null, dismisses the gas estimate dialog given at construction, and returns Unit.
 */
package com.walletconnect;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissOnClick extends Lambda implements Function1 {

    public DismissOnClick(GasEstimateDialog gasEstimateDialog) {
        super(1);
        this.dialog = gasEstimateDialog;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public final GasEstimateDialog dialog;
}
