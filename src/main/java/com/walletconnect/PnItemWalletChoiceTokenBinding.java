package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_choice_token (ChoiceTokenInfoAdapter's row, whose views it looks up by id). */
public final class PnItemWalletChoiceTokenBinding extends LayoutViewsBinding {
    public PnItemWalletChoiceTokenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
