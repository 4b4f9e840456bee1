/*
 * Holds a generic dialog's title, message, cancel, confirm and close views, found once under the
 * root; the binding sets no text and no listeners, leaving both to its user.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_dialog_normal (NormalDialogFragment). */
public final class PnDialogNormalBinding extends LayoutViewsBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ImageView closeButton;

    /**
     * Lookups run only here, so a view added to the layout later needs its own field and lookup in
     * this constructor.
     */
    public PnDialogNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
