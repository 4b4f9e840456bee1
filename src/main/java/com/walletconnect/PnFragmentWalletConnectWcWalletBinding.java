package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_wallet_connect_wc_wallet (no screen of the build shows it). */
public final class PnFragmentWalletConnectWcWalletBinding extends LayoutViewsBinding {
    public PnFragmentWalletConnectWcWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
