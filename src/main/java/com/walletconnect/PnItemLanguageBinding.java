package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_language (LanguageAdapter's row, whose views it looks up by id). */
public final class PnItemLanguageBinding extends LayoutViewsBinding {
    public PnItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
