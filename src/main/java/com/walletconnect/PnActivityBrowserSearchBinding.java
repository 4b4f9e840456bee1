/*
 * Finds the search screen's back and clear buttons, its text box and its list under root, and
 * wraps the empty view in its own binding.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_activity_browser_search (DAppBrowserSearchActivity: search box and history). */
public final class PnActivityBrowserSearchBinding extends LayoutViewsBinding {
    public final ImageView back;
    public final EditText etSearch;
    public final ImageView clearAll;
    public final RecyclerView recyclerView;
    public final PnViewNoRecordCenterBinding emptyView;

    public PnActivityBrowserSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        back = root.findViewById(R.id.back);
        etSearch = root.findViewById(R.id.etSearch);
        clearAll = root.findViewById(R.id.clearAll);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The included emptyView gets a nested PnViewNoRecordCenterBinding built with the same
        // binding component. The no-record view is reached through emptyView rather than through
        // this class.
        emptyView = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.emptyView));
    }
}
