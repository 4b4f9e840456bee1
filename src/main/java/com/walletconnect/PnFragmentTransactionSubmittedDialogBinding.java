package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_transaction_submitted_dialog (no screen of the build shows it). */
public final class PnFragmentTransactionSubmittedDialogBinding extends LayoutViewsBinding {
    public PnFragmentTransactionSubmittedDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
