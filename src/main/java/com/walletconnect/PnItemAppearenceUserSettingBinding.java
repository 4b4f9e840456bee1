package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_appearence_user_setting (AppearanceAdapter's row, whose views it looks up by id). */
public final class PnItemAppearenceUserSettingBinding extends LayoutViewsBinding {
    public PnItemAppearenceUserSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
