package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_connected_site (ConnectedSiteAdapter's row, whose views it looks up by id). */
public final class PnItemConnectedSiteBinding extends LayoutViewsBinding {
    public PnItemConnectedSiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
