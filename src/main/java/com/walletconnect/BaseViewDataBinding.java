/*
 * Abstract base for data-binding classes; it passes zero observable local fields to
 * ViewDataBinding.
 */
package com.walletconnect;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewDataBinding extends ViewDataBinding {
    public BaseViewDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
