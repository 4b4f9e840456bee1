/*
 * Keeps the FragmentContainerView of the wallet main layout, looked up under root in the
 * constructor.
 */
package com.walletconnect;

import android.view.View;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_fragment_container_wallet_main (PnWalletMainFragment: hosts WalletMainFragment). */
public final class PnActivityFragmentContainerWalletMainBinding extends LayoutViewsBinding {
    public final FragmentContainerView walletMain;

    public PnActivityFragmentContainerWalletMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns the container view itself, not the fragment placed inside it.
        walletMain = root.findViewById(R.id.walletMain);
    }
}
