/*
 * Finds the toolbar, the wallet list and the add-wallet text under root once, in the constructor.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_manage_wallet (ManageWalletActivity: the stored wallets). */
public final class PnActivityManageWalletBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * The binding sets no listener on addWallet or on any other view. It only keeps references.
     */
    public final TextView addWallet;

    public PnActivityManageWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        addWallet = root.findViewById(R.id.addWallet);
    }
}
