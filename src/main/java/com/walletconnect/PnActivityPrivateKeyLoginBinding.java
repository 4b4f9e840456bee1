/*
 * Looks up eight views under root and passes them to ToolbarSearchBinding. It then tags the root
 * so the root view can be matched back to this binding.
 */
package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of pn_activity_private_key_login (PrivateKeyLoginActivity): chain row (icon, title),
 * wallet name and private key fields, clear and import buttons.
 */
public final class PnActivityPrivateKeyLoginBinding extends ToolbarSearchBinding {

    public PnActivityPrivateKeyLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The order of these ids must match the parameter order of the ToolbarSearchBinding
        // constructor, or views land in the wrong fields.
        super(bindingComponent, root,
                root.findViewById(R.id.btLogin),
                root.findViewById(R.id.etWalletName),
                root.findViewById(R.id.etPrivateKey),
                root.findViewById(R.id.ivClear),
                root.findViewById(R.id.ivChainIcon),
                root.findViewById(R.id.rlChooseNetwork),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvTitle));
        setRootTag(root);
    }

    /**
     * The layout has no variables, so the binding never has pending work. invalidateAll and
     * executeBindings do nothing, setVariable accepts no id, and onFieldChange handles no field.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
