/*
 * Binds the rename screen by looking up its views by id in the constructor. setWalletInfo stores
 * the wallet and writes its name and abbreviated address into the two text views.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zendetor.api.infrastructure.db.table.WalletInfo;

/**
 * Binding of pn_fragment_change_wallet_name (ChangeWalletNameFragment2): the wallet's name and
 * address (variable walletInfo), rename, export and log out.
 */
public final class ChangeWalletNameBinding extends LayoutViewsBinding {
    public final ImageView ivClose;
    public final View rlWalletInfo;
    public final TextView tvWalletName;
    public final TextView tvAddress;
    public final Button btExportPrivateKey;
    public final Button btLogout;
    private WalletInfo walletInfo;

    /**
     * findViewById returns null for an id that is missing from root's layout, so a field is null
     * when the layout lacks that view.
     */
    public ChangeWalletNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivClose = root.findViewById(R.id.ivClose);
        rlWalletInfo = root.findViewById(R.id.rlWalletInfo);
        tvWalletName = root.findViewById(R.id.tvWalletName);
        tvAddress = root.findViewById(R.id.tvAddress);
        btExportPrivateKey = root.findViewById(R.id.btExportPrivateKey);
        btLogout = root.findViewById(R.id.btLogout);
    }

    /**
     * Returns the last value passed to setWalletInfo, or null before the first call.
     */
    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public void setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        // A null wallet clears both texts instead of leaving the previous wallet's name and
        // address on screen.
        tvWalletName.setText(walletInfo == null ? null : walletInfo.getName());
        tvAddress.setText(walletInfo == null ? null : AddressFormat.abbreviate(walletInfo.getAddress()));
    }
}
