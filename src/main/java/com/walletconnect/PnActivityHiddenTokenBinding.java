/*
 * Finds the toolbar and the token list under root, and wraps the empty view in a nested binding
 * when constructed.
 */
package com.walletconnect;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_hidden_token (HiddenTokenActivity: the hidden tokens and an empty view). */
public final class PnActivityHiddenTokenBinding extends LayoutViewsBinding {
    public final PnViewNoRecordCenterBinding emptyView;
    public final RecyclerView rvTokens;
    public final Toolbar toolbar;

    public PnActivityHiddenTokenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The empty view is wrapped in PnViewNoRecordCenterBinding with the same binding
        // component, so its inner views are reached through emptyView.
        emptyView = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.emptyView));
        rvTokens = root.findViewById(R.id.rvTokens);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
