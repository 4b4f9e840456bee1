/*
 * Finds the toolbar and the list under root, and builds a nested binding for the empty view, all
 * in the constructor.
 */
package com.walletconnect;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_connected_site (ConnectedSiteActivity: the WalletConnect sessions of this wallet). */
public final class PnActivityConnectedSiteBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final PnViewNoRecordCenterBinding emptyView;

    public PnActivityConnectedSiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The empty view is looked up here and handed whole to PnViewNoRecordCenterBinding with
        // the same binding component.
        emptyView = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.emptyView));
    }
}
