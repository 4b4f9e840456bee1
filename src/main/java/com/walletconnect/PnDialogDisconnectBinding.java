package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_dialog_disconnect (DisconnectDialog: confirm ending a WalletConnect session). */
public final class PnDialogDisconnectBinding extends LayoutViewsBinding {
    public final TextView tvTitle;
    public final TextView tvHost;
    public final Button btCancel;
    public final Button btConfirm;

    public PnDialogDisconnectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvHost = root.findViewById(R.id.tvHost);
        btCancel = root.findViewById(R.id.btCancel);
        btConfirm = root.findViewById(R.id.btConfirm);
    }
}
