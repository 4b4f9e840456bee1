/*
 * Finds the toolbar, the two chain rows and their check marks under root, once, in the
 * constructor.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_private_key_login_select_chain (PrivateKeyLoginSelectChainActivity: EVM or Solana). */
public final class PnActivityPrivateKeyLoginSelectChainBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RelativeLayout rlChainEvm;
    public final ImageView firstChainCheck;
    public final RelativeLayout rlChainSol;
    public final ImageView otherChainCheck;

    /**
     * The binding only holds references. It sets no listener on either row and changes neither
     * check mark, so selection state is left to the code that uses these fields.
     */
    public PnActivityPrivateKeyLoginSelectChainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        rlChainEvm = root.findViewById(R.id.rlChainEvm);
        firstChainCheck = root.findViewById(R.id.firstChainCheck);
        rlChainSol = root.findViewById(R.id.rlChainSol);
        otherChainCheck = root.findViewById(R.id.otherChainCheck);
    }
}
