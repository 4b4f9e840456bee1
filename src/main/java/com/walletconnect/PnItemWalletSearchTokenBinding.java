package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_search_token (a token of the search list that is not in the wallet list: logo, symbol, name and its display switch). */
public final class PnItemWalletSearchTokenBinding extends LayoutViewsBinding {
    public final ImageView ivLogo;
    public final TextView tvSymbol;
    public final TextView tvName;
    public final ImageView ivSwitch;

    public PnItemWalletSearchTokenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivLogo = root.findViewById(R.id.ivLogo);
        tvSymbol = root.findViewById(R.id.tvSymbol);
        tvName = root.findViewById(R.id.tvName);
        ivSwitch = root.findViewById(R.id.ivSwitch);
    }
}
