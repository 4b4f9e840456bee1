/*
 * Builds the loading-layout binding by finding the button and shimmerLayout views under root and
 * handing them to ShimmerBindingBase, then leaves every data-binding hook inert.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** ShimmerBindingBase of ac_fragment_sign_send_content_loading (SignSendContentViewLoading); no expressions. */
public final class ShimmerBindingBaseImpl extends ShimmerBindingBase {

    public ShimmerBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.button), root.findViewById(R.id.shimmerLayout));
        // Tags root with this binding so the binding can later be recovered from the view.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
