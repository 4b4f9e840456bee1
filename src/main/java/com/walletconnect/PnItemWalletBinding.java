package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet (ManageWalletAdapter's wallet row, whose views it looks up by id). */
public final class PnItemWalletBinding extends LayoutViewsBinding {
    public PnItemWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
