package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_token_trans_evm (EvmTokenTransAdapter's row, whose views it looks up by id). */
public final class PnItemWalletTokenTransEvmBinding extends LayoutViewsBinding {
    public PnItemWalletTokenTransEvmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
