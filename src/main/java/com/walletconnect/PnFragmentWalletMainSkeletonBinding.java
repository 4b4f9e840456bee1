package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_wallet_main_skeleton (the wallet home's loading placeholder, which the skeleton view inflates itself). */
public final class PnFragmentWalletMainSkeletonBinding extends LayoutViewsBinding {
    public PnFragmentWalletMainSkeletonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
