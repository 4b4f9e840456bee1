/*
 * Looks up the switch-chain sheet's views by id under the given root and keeps them in final
 * fields. LayoutViewsBinding receives the binding component and root first.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_connect_switch_chain (SwitchChainFragment). */
public final class ConnectSwitchChainBinding extends LayoutViewsBinding {
    public final ImageView icon;
    public final TextView tvHost;
    public final ImageView ivClose;
    public final ImageView ivFromChain;
    public final TextView tvFromChainName;
    public final ImageView ivToChain;
    public final TextView tvToChainName;
    /**
     * Unlike the View-typed buttons of the approve binding, these are Button. The views with these
     * ids must be Button or a subclass, or the inferred cast in the constructor throws
     * ClassCastException.
     */
    public final Button btConnect;
    public final Button btCancel;

    public ConnectSwitchChainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        icon = root.findViewById(R.id.icon);
        tvHost = root.findViewById(R.id.tvHost);
        ivClose = root.findViewById(R.id.ivClose);
        ivFromChain = root.findViewById(R.id.ivFromChain);
        tvFromChainName = root.findViewById(R.id.tvFromChainName);
        ivToChain = root.findViewById(R.id.ivToChain);
        tvToChainName = root.findViewById(R.id.tvToChainName);
        btConnect = root.findViewById(R.id.btConnect);
        btCancel = root.findViewById(R.id.btCancel);
    }
}
