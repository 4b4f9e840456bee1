/*
 * Holds the token search layout's views, each found by id once from the root: the toolbar, the
 * search field with its clear icon, the custom-token and hidden-token rows with that row's icon,
 * and the token list.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_wallet_search_tokens (WalletSearchTokensActivity: search box, list, add/hidden rows). */
public final class WalletSearchTokensBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RelativeLayout rlAddCustom;
    public final RelativeLayout rlHiddenToken;
    public final ImageView ivHiddenSuspiciousToken;
    public final RecyclerView rvTokens;

    public WalletSearchTokensBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A view missing from the layout leaves its final field null for good. A view of another
        // class under the id fails the cast here, at construction.
        toolbar = root.findViewById(R.id.toolbar);
        etSearch = root.findViewById(R.id.etSearch);
        ivClear = root.findViewById(R.id.ivClear);
        rlAddCustom = root.findViewById(R.id.rlAddCustom);
        rlHiddenToken = root.findViewById(R.id.rlHiddenToken);
        ivHiddenSuspiciousToken = root.findViewById(R.id.ivHiddenSuspiciousToken);
        rvTokens = root.findViewById(R.id.rvTokens);
    }
}
