package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_wallet_nft_detail (WalletNftDetailActivity: hosts the EVM or Solana NFT detail). */
public final class WalletNftDetailBinding extends LayoutViewsBinding {
    public final FrameLayout container;

    public WalletNftDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
    }
}
