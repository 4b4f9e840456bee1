package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_currency (CurrencyAdapter's row, whose views it looks up by id). */
public final class PnItemCurrencyBinding extends LayoutViewsBinding {
    public PnItemCurrencyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
