/*
 * Data binding for a sign screen layout that resolves its eight child views once in the
 * constructor and passes them to SignLayoutBinding. A single dirtyFlags value tracks whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all while synchronized on this. No expressions are bound, so
 * executing bindings changes no view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView;
import com.zendetor.auth.ui.sign.widget.SignSendContentView;
import com.zendetor.auth.ui.sign.widget.SignSendContentViewLoading;
import com.zendetor.auth.ui.sign.widget.SignSettingView;
import com.zendetor.auth.ui.sign.widget.SignSuccessFailedView;

public final class SignLayoutBindingImpl extends SignLayoutBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Nonzero means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot 0 holds the root view, so the eight ids take slots 1 to 8.
        sparseIntArray.put(ViewIds2.llAllContentExpLoading, 1);
        VIEW_IDS.put(ViewIds2.close, 2);
        VIEW_IDS.put(ViewIds2.rlSetting, 3);
        VIEW_IDS.put(ViewIds2.signSendContentView, 4);
        VIEW_IDS.put(ViewIds2.signSendContentViewLoading, 5);
        VIEW_IDS.put(ViewIds2.signSuccessFailedView, 6);
        VIEW_IDS.put(ViewIds2.forgotPwd, 7);
        VIEW_IDS.put(ViewIds2.lottieLoading, 8);
    }

    public SignLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root plus the eight ids in VIEW_IDS, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private SignLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows VIEW_IDS, e.g. slot 2 is the close view; a view of another type throws
        // ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (ForgotPaymentPwdView) bindings[7],
                (LinearLayout) bindings[1], (LottieAnimationView) bindings[8], (RelativeLayout) bindings[0],
                (SignSettingView) bindings[3], (SignSendContentView) bindings[4],
                (SignSendContentViewLoading) bindings[5], (SignSuccessFailedView) bindings[6]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Replaces the initial -1 with 2, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 returns true; a non-String value for it throws ClassCastException, and other
        // ids return false.
        if (5 == variableId) {
            // the variable is accepted as a String but nothing is bound to it
            String value = (String) variable;
            return variableSet;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
