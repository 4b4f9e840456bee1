/*
 * Looks up the new-address dialog's address label, name field and two buttons once, when the
 * binding is constructed, and keeps them as fields. The lookups are not checked, so an id that is
 * absent from the layout leaves its field null.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zendetor.gui.R;

/** Binding of pn_dialog_new_address (NewAddressDialogFragment: save a sent-to address under a name). */
public final class NewAddressBinding extends LayoutViewsBinding {
    public final TextView tvAddress;
    public final EditText etName;
    public final TextView btConfirm;
    public final ImageView btClose;

    public NewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvAddress = root.findViewById(R.id.tvAddress);
        etName = root.findViewById(R.id.et_name);
        btConfirm = root.findViewById(R.id.btnConfirm);
        btClose = root.findViewById(R.id.btClose);
    }
}
