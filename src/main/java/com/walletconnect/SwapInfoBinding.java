/*
 * Binds a swap information layout. It maps sixteen view slots from the inflated hierarchy, passes
 * the typed views to the base binding, and tracks with a dirty-flag word whether a rebind is
 * pending. executeBindings only clears that word, since no variable here updates a view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class SwapInfoBinding extends ChainSwapBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs a view id with its slot in the array that mapBindings fills; those slot
        // numbers are the indices cast in the private constructor.
        sViewsWithIds.put(R.id.llChainChange, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.chain_name, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.llSwapInfo, 6);
        sViewsWithIds.put(R.id.ivFromToken, 7);
        sViewsWithIds.put(R.id.tvFromValue, 8);
        sViewsWithIds.put(R.id.ivToToken, 9);
        sViewsWithIds.put(R.id.tvToValue, 10);
        sViewsWithIds.put(R.id.tvNetworkFee, 11);
        sViewsWithIds.put(R.id.tvCountDown, 12);
        sViewsWithIds.put(R.id.btContinue, 13);
        sViewsWithIds.put(R.id.llCountDownInfo, 14);
        sViewsWithIds.put(R.id.rlUpdatePrice, 15);
    }

    /**
     * All bits are set at creation, so a rebind counts as pending at once; invalidateAll then
     * narrows the word to a single bit.
     */
    public long mDirtyFlags = -1L;

    public SwapInfoBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // There are sixteen slots: slot 0 is the root, slot 1 is handled separately in the
        // constructor, and slots 2 to 15 come from the id table.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private SwapInfoBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The null fills a base-class view slot that this layout does not supply.
        super(bindingComponent, view
                , (AppCompatButton) bindings[13], (TextView) bindings[4],
                (AppCompatImageView) bindings[5], (FrameLayout) bindings[0],
                (ImageView) bindings[7], (AppCompatImageView) bindings[3],
                (ImageView) bindings[9], (LinearLayout) bindings[14],
                (LinearLayout) bindings[6], null,
                (RelativeLayout) bindings[15], (TextView) bindings[12],
                (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[10]);
        this.rootLayout.setTag(null);
        // Slot 1 may be empty, so it is bound only when a view was mapped there.
        if (bindings[1] != null) {
            ViewUtils.bind((View) bindings[1]);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so only this bit remains after construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is reported as set, though its value is not kept; any other id returns false.
        if (5 == variableId) {
            String description = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
