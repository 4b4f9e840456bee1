/*
 * Holds the wallet-name field, its cancel and confirm buttons and a close icon, each found once by
 * id under the root; reading the name and handling clicks is left to the binding's user.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_change_wallet_name_edit (ChangeWalletNameFragment). */
public final class PnFragmentChangeWalletNameEditBinding extends LayoutViewsBinding {
    public final ImageView close;
    /**
     * Plain EditText, so any length or empty-name check has to be done by the caller.
     */
    public final EditText etWalletName;
    public final Button btnCancel;
    public final Button btnConfirm;

    public PnFragmentChangeWalletNameEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        etWalletName = root.findViewById(R.id.etWalletName);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }
}
