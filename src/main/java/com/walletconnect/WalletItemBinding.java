/*
 * Data binding for a wallet list item. A static table gives seven child view ids the binding
 * indices 1 to 7. The constructor gathers eight views, with the root RelativeLayout at index 0,
 * and uses them only to clear the root's tag. The dirty flags record whether a rebind is pending,
 * and executeBindings clears them without touching any view. setVariable accepts id 14 without
 * storing the value.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class WalletItemBinding extends BaseViewBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.rlIcon, 1);
        viewIds.put(R.id.ivIcon, 2);
        viewIds.put(R.id.tvActive, 3);
        viewIds.put(R.id.tvAddress, 4);
        viewIds.put(R.id.tvWalletName, 5);
        viewIds.put(R.id.viewLine, 6);
        viewIds.put(R.id.viewLine2, 7);
    }

    public WalletItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        // Starts with every bit set. invalidateAll at the end of the constructor replaces this
        // with 2.
        this.dirtyFlags = -1L;
        // The count 8 is the number of slots: the root at index 0 plus the seven tagged views.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds);
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[0];
        relativeLayout.setTag(null);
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
            // Any nonzero flag counts as pending. After invalidateAll this stays true until
            // executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        if (14 == variableId) {
            Integer value = (Integer) variableValue;
            return true;
        }
        return false;
    }
}
