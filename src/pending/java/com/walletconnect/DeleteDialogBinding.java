/*
 * Data binding for a delete dialog with close, cancel and delete views. No expressions are bound,
 * so a binding pass only clears pendingFlags, and hasPendingBindings is true from construction
 * until the first executeBindings. The constructor maps the views, clears the root tag, and calls
 * invalidateAll to schedule that first pass.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class DeleteDialogBinding extends ViewDataBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * -1 sets every bit, so bindings count as pending before invalidateAll runs.
     */
    public long pendingFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Guarded by the instance lock, as are hasPendingBindings and invalidateAll, so flag reads
        // and writes stay consistent across threads.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                return this.pendingFlags != 0;
            } finally {
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind is called after the lock is released.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 5 is accepted, and its value is cast to String; any other id returns
        // false to report that it is not handled here.
        if (5 != i) {
            return false;
        }
        String value = (String) obj;
        return true;
    }

    public DeleteDialogBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapViews has to run before super, so the mapped array is built in the argument list and
        // passed to a private constructor.
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private DeleteDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArrMapViews) {
        // Slots 3, 4 and 2 hold btCancel, btDelete and close, matching VIEW_IDS.
        super(dataBindingComponent, view, (AppCompatButton) objArrMapViews[3], (AppCompatButton) objArrMapViews[4], (AppCompatImageView) objArrMapViews[2]);
        Object obj = objArrMapViews[1];
        // Slot 1 has no entry in VIEW_IDS and may be null, so it is initialized only when present.
        if (obj != null) {
            ViewUtils.init((View) obj);
        }
        ((FrameLayout) objArrMapViews[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the size of the view array, covering slots 0 through 4.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.btCancel, 3);
        sparseIntArray.put(R.id.btDelete, 4);
    }
}
