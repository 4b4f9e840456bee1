/*
 * Passes the one RecyclerView to RecyclerBinding and turns every data-binding hook into a no-op,
 * so the binding holds no variables and never has anything to execute.
 */
package com.walletconnect;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_connect_second_adapter (WalletConnectSecondAdapterFragment: the list of wallets to connect). */
public final class PnFragmentConnectSecondAdapterBinding extends RecyclerBinding {

    public PnFragmentConnectSecondAdapterBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerView));
        // Tags the root so the data-binding library can map the view back to this binding.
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
        // Returning false tells the caller that no variable id is used by this binding.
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
