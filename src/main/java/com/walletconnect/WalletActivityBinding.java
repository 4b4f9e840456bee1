/*
 * Holds the wallet transactions layout's views, each looked up once from the root: an empty-state
 * block, a pull-to-refresh container and the list.
 */
package com.walletconnect;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of pn_fragment_wallet_activity (WalletActivityFragment: the wallet's transactions). */
public final class WalletActivityBinding extends LayoutViewsBinding {
    public final PnViewNoRecordCenterBinding emptyState;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public WalletActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The empty state is an included layout, so its root is wrapped in a binding of its own
        // rather than kept as a bare view.
        emptyState = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.emptyState));
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
