package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_activity_evm (EvmTransAdapter's row, whose views it looks up by id). */
public final class PnItemWalletActivityEvmBinding extends LayoutViewsBinding {
    public PnItemWalletActivityEvmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
