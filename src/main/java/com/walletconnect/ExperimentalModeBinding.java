/*
 * Data-binding class for a layout with a toolbar, a title, an experimental-mode row and an image.
 * The public constructor maps the root's children into six slots, and the private one hands the
 * image and toolbar to ToolbarImageBinding and marks everything dirty. No variables or observable
 * fields are bound, so executeBindings only clears the single dirty long, which is read and
 * written while synchronized on the instance.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class ExperimentalModeBinding extends ToolbarImageBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 0 and 1 are not in this table; the constructor reads slot 0 as the root
        // RelativeLayout and slot 1 as an optional view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.rlExperimental, 4);
        VIEW_IDS.put(R.id.iv4337Mode, 5);
    }

    /**
     * A non-zero value means a rebind is pending: it is set to -1 at construction, 1 by
     * invalidateAll and 0 by executeBindings.
     */
    public long dirtyFlags;

    public ExperimentalModeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        null,
                        VIEW_IDS
                )
        );
    }

    private ExperimentalModeBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((ImageView) bindings[5]),
                ((Toolbar) bindings[2])
        );
        dirtyFlags = -1L;
        // rlExperimental and tvTitle are cast, which checks their layout types, but they are not
        // kept in fields.
        final RelativeLayout rlExperimental = (RelativeLayout) bindings[4];
        final TextView tvTitle = (TextView) bindings[3];
        final Object v1 = bindings[1];
        // Slot 1 is bound only when mapping found a view for it.
        if (v1 != null) {
            ViewUtils.bind((View) v1);
        }
        final RelativeLayout root0 = (RelativeLayout) bindings[0];
        root0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // XOR with zero leaves the flags unchanged, so this is a plain non-zero test.
            long dirtyTotal = dirtyFlags ^ 0L;
            if (dirtyTotal == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        // This layout has no variables, yet every index is reported as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int componentIndex,
                                       final Object object,
                                       int code) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

}
