package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_title (ManageWalletAdapter's section title, whose text it sets by id). */
public final class PnItemWalletTitleBinding extends LayoutViewsBinding {
    public PnItemWalletTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
