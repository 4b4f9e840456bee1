/*
 * Abstract data binding for a layout with an ErrorView header and a RelativeLayout container, both
 * exposed as final fields for subclasses and callers.
 */
package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public ContainerBinding(Object obj, View view, ErrorView layoutHeader, RelativeLayout relativeLayout) {
        // The 1 is ViewDataBinding's count of observable local fields.
        super(obj, view, 1);
        this.layoutHeader = layoutHeader;
        this.container = relativeLayout;
    }

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ErrorView layoutHeader;
}
