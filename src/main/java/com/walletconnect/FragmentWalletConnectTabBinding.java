/*
 * Binds the WalletConnect sheet's views once, at construction. These are the two card tabs, a
 * close icon, the QR area with its code image, and a ViewPager of mobile-wallet pages with a row
 * of page dots.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

/** Binding of pn_fragment_wallet_connect_tab (WalletConnectTabFragment): QR tab and mobile-wallet pages. */
public final class FragmentWalletConnectTabBinding extends LayoutViewsBinding {
    public final CardView cvQrTab;
    public final CardView cvMobileTab;
    public final ImageView ivClose;
    public final View llQr;
    public final ImageView ivQrCode;
    public final ViewPager viewPager;
    public final View llPageDots;
    /**
     * Only two dot views are bound, so any pager page past the second has no dot of its own here.
     */
    public final ImageView ivPageDot1;
    public final ImageView ivPageDot2;

    public FragmentWalletConnectTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cvQrTab = root.findViewById(R.id.cvQrTab);
        cvMobileTab = root.findViewById(R.id.cvMobileTab);
        ivClose = root.findViewById(R.id.ivClose);
        llQr = root.findViewById(R.id.llQr);
        ivQrCode = root.findViewById(R.id.ivQrCode);
        viewPager = root.findViewById(R.id.viewPager);
        llPageDots = root.findViewById(R.id.llPageDots);
        ivPageDot1 = root.findViewById(R.id.ivPageDot1);
        ivPageDot2 = root.findViewById(R.id.ivPageDot2);
    }
}
