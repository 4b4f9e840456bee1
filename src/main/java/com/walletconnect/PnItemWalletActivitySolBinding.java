package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_activity_sol (SolTransAdapter's row, whose views it looks up by id). */
public final class PnItemWalletActivitySolBinding extends LayoutViewsBinding {
    public PnItemWalletActivitySolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
