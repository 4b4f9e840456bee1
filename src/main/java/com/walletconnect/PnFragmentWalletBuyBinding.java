package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_wallet_buy (no screen of the build shows it). */
public final class PnFragmentWalletBuyBinding extends LayoutViewsBinding {
    public PnFragmentWalletBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
