package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_activity_title (the Activity lists' section title, whose text the adapters set by id). */
public final class PnItemWalletActivityTitleBinding extends LayoutViewsBinding {
    public PnItemWalletActivityTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
