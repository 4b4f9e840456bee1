/*
 * Holds the confirm, cancel and close controls of the private key delete prompt, each found once
 * by id under the root; this binding attaches no listeners, so what confirm does is up to its
 * user.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_delete_private_key_confirm (DeletePrivateKeyConfirmFragment). */
public final class PnFragmentDeletePrivateKeyConfirmBinding extends LayoutViewsBinding {
    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageView closeButton;

    public PnFragmentDeletePrivateKeyConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
