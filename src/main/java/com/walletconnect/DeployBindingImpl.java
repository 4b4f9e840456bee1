/*
 * Data-binding implementation for a deploy screen layout. The public constructor maps the inflated
 * view tree into a five-slot array, passes the close image and the cancel and deploy buttons to
 * the base class, and binds an included view when one is present. A single dirty-flag word,
 * guarded by synchronizing on this, tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class DeployBindingImpl extends DeployBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These views fill slots 2 to 4 of the array built by mapBindings; slot 0 holds the root
        // FrameLayout and slot 1 holds the included layout.
        sparseIntArray.put(R.id.close, 2);
        viewIdMap.put(R.id.btCancel, 3);
        viewIdMap.put(R.id.btDeploy, 4);
    }

    public DeployBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private DeployBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objArr) {
        super(bindingComponent, view, (AppCompatButton) objArr[3], (AppCompatButton) objArr[4], (AppCompatImageView) objArr[2]);

        // Included layout at index 1 is bound when present
        Object includedView = objArr[1];
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }

        ((FrameLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /*
        Binds the UI element with data.
    */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /*
        Reports whether bindings are still pending.
    */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /*
        Marks the UI element for re-rendering.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /*
        No observed fields; always reports no change.
    */
    @Override
    public final boolean onFieldChange(int itemId, Object value, int field) {
        return false;
    }

    /*
        Accepts only the String variable with ID 5.
    */
    @Override
    public final boolean setVariable(int itemId, @Nullable Object value) {
        boolean z = true;

        if (5 != itemId) {
            z = false;
        } else {
            // A non-String value for ID 5 makes this cast throw ClassCastException; the value
            // itself is never stored.
            String str = (String) value;
        }
        return z;
    }
}
