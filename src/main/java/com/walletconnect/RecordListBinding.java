/*
 * Data binding for a record list screen, built from a root FrameLayout, a refresh layout, a
 * RecyclerView and an included no-record layout. Its constructors map the views once into four
 * slots. Dirty bits track pending work, and every lifecycle, invalidate and execute call is
 * forwarded to the included binding.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecordListBinding extends BaseRecordListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so a binding counts as pending before its first execution.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[] {"pn_view_no_record"}, new int[] {1}, new int[] {R.layout.pn_view_no_record});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.smart_refresh, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public RecordListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    // Takes the views mapped once by mapBindings.
    private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IncludedLayoutBinding) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(noRecordLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noRecordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noRecordLayout);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable
    Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLViewNoRecord((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLViewNoRecord(IncludedLayoutBinding LViewNoRecord, int fieldId) {
        // A field id of 0 sets bit 0x1 and returns true, which requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Overwrites any earlier bits with 0x2 before invalidating the included layout and
                // scheduling a rebind.
                dirtyFlags = 0x2L;
        }
        noRecordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable
    LifecycleOwner lifecycleOwner) {
        // Gives the included layout the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        noRecordLayout.setLifecycleOwner(lifecycleOwner);
    }
}
