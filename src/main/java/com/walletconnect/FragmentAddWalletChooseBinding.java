/*
 * Binds the wallet-choice sheet's views once, at construction. These are the close icon, the EVM
 * wallet group, and one row per wallet connector, from MetaMask through Phantom.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_add_wallet_choose (WalletChooseFragment). */
public final class FragmentAddWalletChooseBinding extends LayoutViewsBinding {
    public final ImageView close;
    public final View evmWalletLayout;
    /**
     * The connector rows are typed as plain View, so only View methods such as click listeners and
     * visibility can be used on them without a cast.
     */
    public final View rlMetaMask;
    public final View rlRainbow;
    public final View rlTrust;
    public final View rlImToken;
    public final View rlBitKeep;
    public final View rlWalletConnect;
    public final View rlPhantom;

    public FragmentAddWalletChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        evmWalletLayout = root.findViewById(R.id.evmWalletLayout);
        rlMetaMask = root.findViewById(R.id.rlMetaMask);
        rlRainbow = root.findViewById(R.id.rlRainbow);
        rlTrust = root.findViewById(R.id.rlTrust);
        rlImToken = root.findViewById(R.id.rlImToken);
        rlBitKeep = root.findViewById(R.id.rlBitKeep);
        rlWalletConnect = root.findViewById(R.id.rlWalletConnect);
        rlPhantom = root.findViewById(R.id.rlPhantom);
    }
}
