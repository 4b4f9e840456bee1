package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout with a FrameLayout root and no variables or observed fields.
 * dirtyFlags is -1 at construction, 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
public final class FrameLayoutDataBinding extends FrameLayoutBindingBase {

    public long dirtyFlags = -1L;

    public FrameLayoutDataBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for one view, and element 0 is that root frame, handed to the base
        // class.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored and reported as false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }
}
