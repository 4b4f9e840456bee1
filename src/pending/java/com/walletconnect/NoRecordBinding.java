/*
 * Data-binding class for a layout whose root holds an included no-record view and a RecyclerView;
 * it has no variables of its own. dirtyFlags tracks two bits: 0x2 for a full invalidate and 0x1
 * for a change reported by the included binding. executeBindings clears both bits and hands
 * execution on to the included binding.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.R;

public final class NoRecordBinding extends RecordListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0, the root, includes pn_view_no_record_center, and its binding goes into slot 1 of
        // the bindings array.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{1},
                new int[]{R.layout.pn_view_no_record_center});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    public long dirtyFlags = -1;

    public NoRecordBinding(@NonNull View view, @Nullable DataBindingComponent bc) {
        // mapBindings fills three slots: 0 is the root, 1 is the included binding and 2 is the
        // RecyclerView. The private constructor casts them by these indexes.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private NoRecordBinding(@Nullable DataBindingComponent bc, @NonNull View view, Object[] bindings) {
        super(bc, view, (NoRecordCenterBinding) bindings[1], (RecyclerView) bindings[2]);

        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(noDataView);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);
        // Marks everything dirty and requests a rebind, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noDataView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this class's flags or the included binding still has
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the included view, is observed; any other id returns false.
            case 0 :
                return onChangeNoDataView((NoRecordCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataView(NoRecordCenterBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both follow one lifecycle.
        noDataView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
