package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_trans_status (no screen of the build shows it). */
public final class PnFragmentTransStatusBinding extends LayoutViewsBinding {
    public PnFragmentTransStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
