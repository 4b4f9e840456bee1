package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_wallet_send (WalletSendActivity: hosts the EVM or Solana send fragment). */
public final class WalletSendBinding extends LayoutViewsBinding {
    public final FrameLayout container;

    public WalletSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
    }
}
