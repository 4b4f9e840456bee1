/*
 * Data binding for the sign view layout. The static map gives view ids their slots in the array
 * that mapBindings fills, and the constructor takes the views from those slots. One dirty bit in
 * pendingFlags drives rebinding: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it and sets the amount text.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class SignViewBinding extends SignViewBindingBase {
    /**
     * Starts with every bit set; the constructor's invalidateAll then reduces it to the single bit
     * executeBindings checks.
     */
    public long pendingFlags = -1;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 and 1, the root layout and the amount text, are not listed here, so mapped ids
        // start at 2; the count of 5 passed to mapBindings covers slots 0 to 4.
        viewIdMap.put(R.id.ivIcon, 2);
        viewIdMap.put(R.id.trasnSign, 3);
        viewIdMap.put(R.id.textView, 4);
    }

    private SignViewBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextView) objects[1]);
        ImageView ivIcon = (ImageView) objects[2];
        TextView textView = (TextView) objects[4];
        TextView trasnSign = (TextView) objects[3];
        ((ConstraintLayout) objects[0]).setTag(null);
        this.amountText.setTag(null);
        // Links the binding to its root view; invalidateAll then schedules the first bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a concurrent invalidateAll either lands
            // before the read or leaves a fresh non-zero value for the next pass.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((flags & 1) != 0) {
            // Runs only while the dirty bit is set, so repeated executeBindings calls without
            // invalidation do nothing.
            BindingCacheAdapter.setTransAmount(this.amountText, null, 9);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public SignViewBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 5 is the number of view slots mapBindings fills and matches the highest mapped index, 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }
}
