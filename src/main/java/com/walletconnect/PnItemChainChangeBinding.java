package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_chain_change (ChainSelectAdapter's row, whose views it looks up by id). */
public final class PnItemChainChangeBinding extends LayoutViewsBinding {
    public PnItemChainChangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
