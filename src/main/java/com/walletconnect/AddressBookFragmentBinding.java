/*
 * Looks up the address book fragment's list and add button from the root, and wraps the included
 * empty-state view in its own PnViewNoRecordCenterBinding with the same binding component.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_fragment_address_book (AddressBookFragment: the saved addresses). */
public final class AddressBookFragmentBinding extends LayoutViewsBinding {
    public final RecyclerView recyclerView;
    public final PnViewNoRecordCenterBinding emptyView;
    public final TextView addButton;

    public AddressBookFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The result of the emptyView lookup goes straight to the nested binding, so that
        // binding's root is whatever findViewById returns.
        emptyView = new PnViewNoRecordCenterBinding(bindingComponent, root.findViewById(R.id.emptyView));
        addButton = root.findViewById(R.id.addButton);
    }
}
