/*
 * Binds the wallet list-item layout to a data-binding object. The public constructor has data
 * binding map the root and six views into a seven-slot array, and the private constructor casts
 * those slots, clears the root tag and queues a first binding. dirtyFlags holds the pending state
 * that the other methods share: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, each under the object's lock. No variable is pushed into a view, so a
 * binding pass only resets the flags.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class ItemWalletBinding extends BaseViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is not listed here
     * because the constructor reads the root from it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlIcon, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvDiconnect, 3);
        sViewsWithIds.put(R.id.tvWalletName, 4);
        sViewsWithIds.put(R.id.viewLine, 5);
        sViewsWithIds.put(R.id.viewLine2, 6);
    }

    /**
     * Any nonzero value means a binding pass is pending; starting at -1 makes hasPendingBindings
     * report true even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ItemWalletBinding(@NonNull View root,
                        @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root at index 0 plus the six ids registered in sViewsWithIds at indices
        // 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private ItemWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final ImageView ivIcon = (ImageView) bindings[2];
        final RelativeLayout rlIcon = (RelativeLayout) bindings[1];
        final TextView tvDiconnect = (TextView) bindings[3];
        final TextView tvWalletName = (TextView) bindings[4];
        final View viewLine = (View) bindings[5];
        final View viewLine2 = (View) bindings[6];
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        relativeLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass is scheduled on
        // construction.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // under.
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted and reported as set; any other id returns false.
        if (14 == variableId) {
            Integer value = (Integer) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a binding pass does, after which hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
