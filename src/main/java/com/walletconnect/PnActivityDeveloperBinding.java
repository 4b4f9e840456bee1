package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_developer (no screen of the build shows it). */
public final class PnActivityDeveloperBinding extends LayoutViewsBinding {
    public PnActivityDeveloperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
