/*
 * Data binding for a wallet title layout with a RelativeLayout root and a TextView with id
 * tvWalletTitle. The constructor maps the views, clears the root's tag, sets the binding's root
 * tag and then invalidates everything to request a first rebind. dirtyFlags tracks pending work
 * under the binding's own lock: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. setVariable returns true and onFieldChange
 * returns false.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class WalletTitleBinding extends DataBindingBase {
    @Nullable
    public static final SparseIntArray idViews = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Places tvWalletTitle at index 1 of the mapped array. The root RelativeLayout is read
        // from index 0.
        idViews.put(R.id.tvWalletTitle, 1);
    }

    public WalletTitleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        // The array has 2 slots, one for the root and one for the title view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idViews);
        TextView textView = (TextView) bindings[1];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, with the flag already set to 1.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
