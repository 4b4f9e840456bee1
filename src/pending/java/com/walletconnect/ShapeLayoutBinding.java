/*
 * Binds a layout with one mapped ShapeRelativeLayout and no variables or expressions. mDirtyFlags
 * is the only state: invalidateAll sets it to 1 and requests a rebind. executeBindings just clears
 * it, since nothing needs binding, and hasPendingBindings reports whether it is nonzero.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.customview.ShapeRelativeLayout;

public final class ShapeLayoutBinding extends ShapeRootBinding {
    /**
     * Starts at -1, all bits set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ShapeLayoutBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings with a count of 1 and no include or id tables yields a one-element array,
        // and slot 0 becomes the shape layout.
        super(dataBindingComponent, view, (ShapeRelativeLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Clears the view's tag before setRootTag tags the root with this binding.
        this.shapeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
