package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_trans_evm_skeleton (no screen of the build shows it). */
public final class PnItemTransEvmSkeletonBinding extends LayoutViewsBinding {
    public PnItemTransEvmSkeletonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
