/*
 * Data-binding class for a payment password layout. mapBindings fills a five-slot view array from
 * sViewsWithIds, and the constructor passes two of those views to the base binding. The layout has
 * no bindable variables, so one dirty-flag field is the only state. invalidateAll sets the flag
 * and requests a rebind, and executeBindings just clears it.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PaymentPasswordBinding extends PaymentPasswordViewBinding {

    /**
     * Maps view ids to slots in the bindings array; the ids start at slot 1 because slot 0 is read
     * in the constructor as the root RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds2.tvTitle, 1);
        sViewsWithIds.put(ViewIds2.tvCountCown, 2);
        sViewsWithIds.put(ViewIds2.btSetPaymentPwd, 3);
        sViewsWithIds.put(ViewIds2.btForgotPwd, 4);
    }

    /**
     * Starts at -1, every bit set, so a new binding reports pending bindings until it is first
     * executed.
     */
    public long mDirtyFlags = -1;

    public PaymentPasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private PaymentPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btForgotPwd) becomes the button and slot 2 (tvCountCown) the text view; slots 1
        // and 3 are mapped but not passed on.
        super(bindingComponent, root
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so ViewDataBinding can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, either -1 from construction or 1 from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes the scheduled pass see pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
