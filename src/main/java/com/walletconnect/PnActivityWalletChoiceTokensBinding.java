/*
 * Binds the token picker: a search field with a clear icon, a refreshable list and an empty-state
 * part, all found once under the root.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of pn_activity_wallet_choice_tokens (WalletChoiceTokensActivity: search, list, empty view). */
public final class PnActivityWalletChoiceTokensBinding extends LayoutViewsBinding {
    public final EditText etSearch;
    public final PnViewNoRecordCenterBinding includeNoRecord;
    public final View ivClear;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefresh;
    public final Toolbar toolbar;

    public PnActivityWalletChoiceTokensBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.etSearch);
        // The include's id resolves to the root of the included layout, which is then wrapped in
        // its own binding, so the nested binding's views are looked up under that view rather than
        // under this root.
        includeNoRecord = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.includeNoRecord));
        ivClear = root.findViewById(R.id.iv_clear);
        recyclerView = root.findViewById(R.id.recyclerView);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
