/*
 * Looks up the wallet tab's single view, its RecyclerView, from the root once in the constructor,
 * after the base LayoutViewsBinding has taken that root.
 */
package com.walletconnect;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_fragment_address_wallet (AddressBookWalletFragment: the user's own wallets). */
public final class AddressBookWalletFragmentBinding extends LayoutViewsBinding {
    public final RecyclerView recyclerView;

    public AddressBookWalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
