package com.walletconnect;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_search_token_title (a section title of the search list). */
public final class PnItemWalletSearchTokenTitleBinding extends LayoutViewsBinding {
    public final TextView tvTitle;

    public PnItemWalletSearchTokenTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
