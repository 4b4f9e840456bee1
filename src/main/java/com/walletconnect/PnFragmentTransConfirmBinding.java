package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_trans_confirm (no screen of the build shows it). */
public final class PnFragmentTransConfirmBinding extends LayoutViewsBinding {
    public PnFragmentTransConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
