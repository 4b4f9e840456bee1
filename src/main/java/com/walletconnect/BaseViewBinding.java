/*
 * Abstract data-binding base that passes its binding component and root view to ViewDataBinding
 * with zero local observable fields.
 */
package com.walletconnect;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
