package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_appearence_follow_system (AppearanceAdapter's row, whose views it looks up by id). */
public final class PnItemAppearenceFollowSystemBinding extends LayoutViewsBinding {
    public PnItemAppearenceFollowSystemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
