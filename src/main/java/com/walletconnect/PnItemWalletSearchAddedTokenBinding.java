package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_search_added_token (a token of the search list that the user added: logo, symbol, name and its display switch). */
public final class PnItemWalletSearchAddedTokenBinding extends LayoutViewsBinding {
    public final ImageView ivLogo;
    public final TextView tvSymbol;
    public final TextView tvName;
    public final ImageView ivSwitch;

    public PnItemWalletSearchAddedTokenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivLogo = root.findViewById(R.id.ivLogo);
        tvSymbol = root.findViewById(R.id.tvSymbol);
        tvName = root.findViewById(R.id.tvName);
        ivSwitch = root.findViewById(R.id.ivSwitch);
    }
}
