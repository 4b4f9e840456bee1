/*
 * Base binding that holds a button and a ShimmerLayout taken from an inflated layout. The zero
 * passed to the ViewDataBinding constructor means it tracks no observable fields.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding class for components with shimmer animation.
 */
public abstract class ShimmerBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    public ShimmerBindingBase(Object bindingComponent, View root, AppCompatButton button, ShimmerLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.shimmerLayout = shimmerLayout;
    }
}
