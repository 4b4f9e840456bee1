package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_token_trans (SolTokenTransAdapter's row, whose views it looks up by id). */
public final class PnItemWalletTokenTransBinding extends LayoutViewsBinding {
    public PnItemWalletTokenTransBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
