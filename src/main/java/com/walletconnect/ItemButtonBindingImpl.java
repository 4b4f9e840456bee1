package com.walletconnect;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** ItemButtonBinding of ac_fragment_sign_success_failed (SignSuccessFailedView); no expressions. */
public final class ItemButtonBindingImpl extends ItemButtonBinding {

    public ItemButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.button), root.findViewById(R.id.icon), root.findViewById(R.id.label));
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
