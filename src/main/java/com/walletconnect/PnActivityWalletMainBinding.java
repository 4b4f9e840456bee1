/*
 * Holds the one view of the wallet main screen, a fragment container found by id when the binding
 * is built; the binding adds no behaviour of its own.
 */
package com.walletconnect;

import android.view.View;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_wallet_main (WalletMainActivity: hosts PnWalletMainFragment). */
public final class PnActivityWalletMainBinding extends LayoutViewsBinding {
    public final FragmentContainerView navHost;

    public PnActivityWalletMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        navHost = root.findViewById(R.id.navHost);
    }
}
