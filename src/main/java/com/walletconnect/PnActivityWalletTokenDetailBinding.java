package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_wallet_token_detail (WalletTokenDetailActivity: hosts the EVM or Solana token detail). */
public final class PnActivityWalletTokenDetailBinding extends LayoutViewsBinding {
    public final FrameLayout container;

    public PnActivityWalletTokenDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
    }
}
