/*
 * Looks up the address book screen's close button, tab indicator and pager once, by id, in the
 * constructor, and keeps them as final fields.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_address_book (AddressBookActivity: saved addresses and own wallets). */
public final class ActivityAddressBookBinding extends LayoutViewsBinding {
    public final ImageView close;
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    public ActivityAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        // The base binding receives the component and root; any id that is missing under root
        // leaves its field null.
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        indicator = root.findViewById(R.id.indicator);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
