/*
 * Holds the two views of the wallet token list layout, each looked up once by id under the given
 * root when the binding is built; a view whose id is absent under root is left null.
 */
package com.walletconnect;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_wallet_tokens (WalletTokensFragment: the token list). */
public final class PnFragmentWalletTokensBinding extends LayoutViewsBinding {
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView recyclerView;

    public PnFragmentWalletTokensBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
