package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_pn_login (ManageWalletAdapter's login row, whose views it looks up by id). */
public final class PnItemWalletPnLoginBinding extends LayoutViewsBinding {
    public PnItemWalletPnLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
