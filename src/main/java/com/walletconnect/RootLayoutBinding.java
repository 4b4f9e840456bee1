/*
 * Data binding base for a layout whose root is a RelativeLayout, exposed as rootLayout. The 0
 * passed to ViewDataBinding means no local observable fields are tracked.
 */
package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public RootLayoutBinding(Object bindingComponent, View root, RelativeLayout relativeLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = relativeLayout;
    }
}
