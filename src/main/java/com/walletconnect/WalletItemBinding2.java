package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;
import com.zendetor.gui.view.customview.ShapeRelativeLayout;

/**
 * Binding for a layout with no variables or expressions, so a single dirty bit covers the whole
 * layout.
 */
public final class WalletItemBinding2 extends BaseViewBinding  {

    /** Maps view ids to their index in the bindings array. */
    @Nullable public static final SparseIntArray idToViewMap;
    static {
        idToViewMap = new SparseIntArray();
        // Index 0 is the root view, so the mapped children start at index 1.
        idToViewMap.put(R.id.tvWalletName, 1);
        idToViewMap.put(R.id.ivSelectStatus, 2);
    }

    /** The dirty flags. */
    public long dirtyFlags;

    /**
     * Instantiates a new wallet item binding.
     *
     * @param view The view root for this layout.
     * @param component Contains methods used for data binding.
     */
    public WalletItemBinding2(@NonNull final View view, @Nullable final DataBindingComponent component) {
        super(component, view);
        // Starts fully dirty; invalidateAll at the end of the constructor then narrows this to the
        // one flag used.
        this.dirtyFlags = -1L;
        // Three slots hold the root plus the two mapped views, placed by the indexes in
        // idToViewMap.
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts)null, idToViewMap);
        final ImageView selectStatusView = (ImageView)bindings[2];
        final TextView walletNameView = (TextView)bindings[1];
        ((ShapeRelativeLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     *
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only one flag exists, since the layout has nothing else to track.
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released, so the lock is held only while the flag changes.
        this.requestRebind();
    }

    /**
     * Clears the dirty flags; this layout has no expressions to evaluate.
     *
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns whether any bindings are still dirty.
     *
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * This layout observes no fields, so no change is ever handled.
     *
     * @param localFieldId The id of the observed local field.
     * @param object The observed object.
     * @param fieldId The id of the changed field.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables; every call reports success.
     *
     * @see androidx.databinding.ViewDataBinding#setVariable(int, Object)
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variableVal) {
        return true;
    }
}
