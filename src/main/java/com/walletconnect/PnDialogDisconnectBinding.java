/*
 * Holds the four views of the disconnect confirmation dialog, each found by id under the root
 * once; this binding sets no listeners and no text.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_dialog_disconnect (DisconnectDialog: confirm ending a WalletConnect session). */
public final class PnDialogDisconnectBinding extends LayoutViewsBinding {
    public final TextView messageText;
    public final ImageView closeButton;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * A missing id leaves its field null, so a layout change that drops one of these views only
     * shows up when a caller touches that field.
     */
    public PnDialogDisconnectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        messageText = root.findViewById(R.id.messageText);
        closeButton = root.findViewById(R.id.closeButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }
}
