package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_export_private_key (ExportPrivateKeyFragment). */
public final class PnFragmentExportPrivateKeyBinding extends LayoutViewsBinding {
    public final ImageView close;
    public final ImageView ivChainIcon;
    public final TextView tvWalletName;
    public final View rlAddress;
    public final TextView tvAddress;
    public final TextView tvPrivateKey;

    public PnFragmentExportPrivateKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        ivChainIcon = root.findViewById(R.id.ivChainIcon);
        tvWalletName = root.findViewById(R.id.tvWalletName);
        rlAddress = root.findViewById(R.id.rlAddress);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvPrivateKey = root.findViewById(R.id.tvPrivateKey);
    }
}
