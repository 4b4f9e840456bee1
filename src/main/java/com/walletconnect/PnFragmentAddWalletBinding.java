/*
 * Holds the close icon, the hot-connect label and one row view per wallet option of the add-wallet
 * sheet, all found once by id under the root; the binding wires nothing itself.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_add_wallet (AddWalletFragment). */
public final class PnFragmentAddWalletBinding extends LayoutViewsBinding {
    public final ImageView close;
    /**
     * The rows are typed as plain View, so callers can set visibility and click listeners but
     * nothing layout-specific, and the layout may use any container class for them.
     */
    public final View rlParticleAuthWallet;
    public final TextView tvConnectHot;
    public final View rlImportWallet;
    public final View rlConnectWallet;
    public final View rlSolOnly;
    public final View rlMetaMask;
    public final View rlRainbow;
    public final View rlTrust;
    public final View rlImToken;
    public final View rlBitKeep;
    public final View rlWalletConnect;
    public final View rlPhantom;

    /**
     * Each lookup stands alone; an option row missing from the layout leaves only its own field
     * null.
     */
    public PnFragmentAddWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        rlParticleAuthWallet = root.findViewById(R.id.rlParticleAuthWallet);
        tvConnectHot = root.findViewById(R.id.tvConnectHot);
        rlImportWallet = root.findViewById(R.id.rlImportWallet);
        rlConnectWallet = root.findViewById(R.id.rlConnectWallet);
        rlSolOnly = root.findViewById(R.id.rlSolOnly);
        rlMetaMask = root.findViewById(R.id.rlMetaMask);
        rlRainbow = root.findViewById(R.id.rlRainbow);
        rlTrust = root.findViewById(R.id.rlTrust);
        rlImToken = root.findViewById(R.id.rlImToken);
        rlBitKeep = root.findViewById(R.id.rlBitKeep);
        rlWalletConnect = root.findViewById(R.id.rlWalletConnect);
        rlPhantom = root.findViewById(R.id.rlPhantom);
    }
}
