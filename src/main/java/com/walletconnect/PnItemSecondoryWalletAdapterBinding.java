package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_secondory_wallet_adapter (ConnectAdapterListAdapter's row, whose views it looks up by id). */
public final class PnItemSecondoryWalletAdapterBinding extends LayoutViewsBinding {
    public PnItemSecondoryWalletAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
