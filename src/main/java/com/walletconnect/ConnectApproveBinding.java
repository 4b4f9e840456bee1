/*
 * Looks up every view of the connect-approve layout once, by id under the given root, and keeps
 * each in a final field for the sheets to use. The binding component and root go to
 * LayoutViewsBinding before any lookup.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zendetor.gui.view.BlockiesIdenticon;

/** Binding of pn_fragment_connect_approve: the views of both dapp connect-approve sheets. */
public final class ConnectApproveBinding extends LayoutViewsBinding {
    public final TextView dappName;
    public final TextView tvHost;
    public final BlockiesIdenticon identicon;
    public final TextView walletName;
    public final TextView tvWalletName;
    public final TextView walletAddress;
    public final TextView tvAddress;
    public final ImageView icon;
    public final ImageView ivClose;
    /**
     * The three buttons are typed as plain View, so any widget type with these ids fits the layout
     * without a cast.
     */
    public final View btInfo;
    public final View btConnect;
    public final View btCancel;

    public ConnectApproveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the layout lacks. A missing or renamed id therefore
        // fails only where its field is later used, not here.
        dappName = root.findViewById(R.id.dappName);
        tvHost = root.findViewById(R.id.tvHost);
        identicon = root.findViewById(R.id.identicon);
        walletName = root.findViewById(R.id.walletName);
        tvWalletName = root.findViewById(R.id.tvWalletName);
        walletAddress = root.findViewById(R.id.walletAddress);
        tvAddress = root.findViewById(R.id.tvAddress);
        icon = root.findViewById(R.id.icon);
        ivClose = root.findViewById(R.id.ivClose);
        btInfo = root.findViewById(R.id.btInfo);
        btConnect = root.findViewById(R.id.btConnect);
        btCancel = root.findViewById(R.id.btCancel);
    }
}
