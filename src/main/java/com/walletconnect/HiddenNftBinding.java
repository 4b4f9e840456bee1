/*
 * Data binding for a hidden-NFT screen with a toolbar and an included "no record" layout. Static
 * tables describe eight binding slots: slot 3 is the included layout, nested in the view at slot
 * 1, and slots 4 to 7 are looked up by view id. The public constructor maps the views into those
 * slots, hands the shared ones to the superclass, attaches the included binding and marks
 * everything dirty. No variables are bound, so a rebind only clears dirtyFlags and forwards to the
 * included binding. Changes reported by that binding set a bit in dirtyFlags.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zendetor.gui.R;

public final class HiddenNftBinding extends ToolbarLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1 so every bit is set before the first invalidateAll. Value 2 marks a full rebind
     * and bit 1 marks a change in the included binding.
     */
    public long dirtyFlags = -1L;

    static {
        // Eight binding slots in total. Slot 3 holds the included no-record layout, which sits
        // inside the view at slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"pn_view_no_record"}, new int[]{3}, new int[]{R.layout.pn_view_no_record});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Views looked up by id fill slots 4 to 7.
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.rlAddCustomNFT, 5);
        sparseIntArray.put(R.id.rlHiddenSuspiciousNFT, 6);
        sparseIntArray.put(R.id.ivHiddenSuspiciousNFT, 7);
        viewIdToIndex = sparseIntArray;
    }

    public HiddenNftBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewIdToIndex));
    }

    private HiddenNftBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes the root layout (slot 0), the included binding (slot 3), the image at slot 7 and
        // the toolbar at slot 4 to the superclass.
        super(component, view, (RelativeLayout) bindings[0], (IncludedLayoutBinding) bindings[3], (ImageView) bindings[7], (Toolbar) bindings[4]);
        RelativeLayout rlAddCustomNFT = (RelativeLayout) bindings[5];
        RelativeLayout rlHiddenSuspiciousNFT = (RelativeLayout) bindings[6];
        titleContainer.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedBar);
        Object includedView = bindings[2];
        // Slot 2 may be absent from the layout, so it is bound only when present.
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flags and forwarding to the included
            // binding is all a rebind does.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while this binding is dirty or while the included binding still
            // has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidation also cascades to the included binding before a rebind is requested, so both
        // refresh together.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedFragment((IncludedLayoutBinding) object, fieldId);
    }

    private boolean onChangeIncludedFragment(IncludedLayoutBinding includedLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the data binding framework that the change needs a rebind.
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
