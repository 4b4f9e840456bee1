/*
 * Holds the views of the wallet home layout, each looked up by id once from the root, so the
 * screen reads fields instead of searching the view tree. The fields run top to bottom: header
 * icons, the chain row, the balance and address card, the password tip, four action buttons, and
 * last the tab indicator and pager. The base class gets the root before any lookup, and the
 * lookups only read from that root.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.card.MaterialCardView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_wallet_main (WalletMainFragment: wallet home header, actions and tabs). */
public final class WalletMainBinding extends LayoutViewsBinding {
    public final ImageView back;
    public final ImageView ivWalletIcon;
    public final TextView tvWalletName;
    public final ImageView ivSecurity;
    public final ImageView ivScan;
    public final ImageView ivBrowser;
    public final ImageView ivSetting;
    public final LinearLayout llChainChange;
    public final ImageView ivIcon;
    public final TextView tvChainName;
    public final ImageView ivChainArrow;
    public final TextView aaModeTag;
    public final TextView tvTotalBalance;
    public final MaterialCardView mcvAddress;
    public final TextView tvAddress;
    /**
     * Typed as a plain View, so callers can show, hide or listen to it but reach no
     * widget-specific calls without a cast.
     */
    public final View setPwdTip;
    public final TextView btnSend;
    public final TextView btnReceive;
    public final TextView btnSwap;
    public final TextView btnBuy;
    /**
     * Nothing here connects the indicator to the pager; the binding only holds the two of them.
     */
    public final MagicIndicator magicIndicator;
    public final ImageView ivAddToken;
    public final ViewPager viewPager;

    public WalletMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup is cast to its field's type, so a view of another class under that id fails
        // here, at construction. A missing id leaves the final field null for the binding's whole
        // life.
        back = root.findViewById(R.id.back);
        ivWalletIcon = root.findViewById(R.id.ivWalletIcon);
        tvWalletName = root.findViewById(R.id.tvWalletName);
        ivSecurity = root.findViewById(R.id.ivSecurity);
        ivScan = root.findViewById(R.id.ivScan);
        ivBrowser = root.findViewById(R.id.ivBrowser);
        ivSetting = root.findViewById(R.id.ivSetting);
        llChainChange = root.findViewById(R.id.llChainChange);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvChainName = root.findViewById(R.id.tvChainName);
        ivChainArrow = root.findViewById(R.id.ivChainArrow);
        aaModeTag = root.findViewById(R.id.aaModeTag);
        tvTotalBalance = root.findViewById(R.id.tvTotalBalance);
        mcvAddress = root.findViewById(R.id.mcvAddress);
        tvAddress = root.findViewById(R.id.tvAddress);
        setPwdTip = root.findViewById(R.id.setPwdTip);
        btnSend = root.findViewById(R.id.btnSend);
        btnReceive = root.findViewById(R.id.btnReceive);
        btnSwap = root.findViewById(R.id.btnSwap);
        btnBuy = root.findViewById(R.id.btnBuy);
        magicIndicator = root.findViewById(R.id.magicIndicator);
        ivAddToken = root.findViewById(R.id.ivAddToken);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
