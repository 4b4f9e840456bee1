/*
 * Concrete binding for the deposit sub layout with no bindable variables: it maps the root view
 * plus two id-tagged views, and its dirty flags serve only to report whether a rebind is pending.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class DepositLayoutBindingImpl extends DepositSubBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Id-to-slot table for mapBindings: the close view goes to slot 1 and the first deposit
        // text to slot 2, with slot 0 holding the root, three slots in all.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tvDepositSub1, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public DepositLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        // All flags start set; the invalidateAll call below narrows them to 1 and requests a
        // rebind, and executeBindings then clears them to 0.
        this.mDirtyFlags = -1;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (SparseIntArray) null, sViewsWithIds);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
