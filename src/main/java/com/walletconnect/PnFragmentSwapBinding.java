package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_swap (no screen of the build shows it). */
public final class PnFragmentSwapBinding extends LayoutViewsBinding {
    public PnFragmentSwapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
