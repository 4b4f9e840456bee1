/*
 * Finds the currency screen's toolbar and list by id under the given root, after
 * LayoutViewsBinding has taken the binding component and root.
 */
package com.walletconnect;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_currency (CurrencyUnitActivity: the fiat currency list). */
public final class CurrencyBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public CurrencyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
