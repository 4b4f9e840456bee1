package com.walletconnect;

import android.view.View;

public final class DismissOnClick extends AbstractLambda implements Function1 {

    public DismissOnClick(GasEstimateDialog gasEstimateDialog) {
        // Arity 1: the clicked view.
        super(1);
        this.dialog = gasEstimateDialog;
    }

    @Override
    public final Object invoke(Object view) {
        // The view is not otherwise used; any click dismisses the dialog.
        Intrinsics.f((View) view, "it");
        this.dialog.dismiss();
        return Unit.a;
    }

    public final GasEstimateDialog dialog;
}
