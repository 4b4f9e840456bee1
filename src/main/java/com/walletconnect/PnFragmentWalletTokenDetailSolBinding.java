/*
 * Holds the Solana token detail header, its send, receive, buy and swap buttons, and the tab strip
 * with its pager, all found once under the root. setToken loads the logo into ivLogo as soon as it
 * is called. bindViewModel only runs the base class's pending bindings, so the logo never waits
 * for it.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of pn_fragment_wallet_token_detail_sol (WalletTokenDetailSolFragment: a Solana token's balance, actions and history tabs). */
public final class PnFragmentWalletTokenDetailSolBinding extends LayoutViewsBinding {
    public final ImageView ivBack;
    public final TextView tvSymbol;
    public final ImageView ivOpt;
    public final ImageView ivLogo;
    public final TextView tvAmount;
    public final TextView tvValue;
    public final Button btnSend;
    public final Button btnReceive;
    public final Button btnBuy;
    public final Button btnSwap;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    public PnFragmentWalletTokenDetailSolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvSymbol = root.findViewById(R.id.tvSymbol);
        ivOpt = root.findViewById(R.id.ivOpt);
        ivLogo = root.findViewById(R.id.ivLogo);
        tvAmount = root.findViewById(R.id.tvAmount);
        tvValue = root.findViewById(R.id.tvValue);
        btnSend = root.findViewById(R.id.btnSend);
        btnReceive = root.findViewById(R.id.btnReceive);
        btnBuy = root.findViewById(R.id.btnBuy);
        btnSwap = root.findViewById(R.id.btnSwap);
        magicIndicator = root.findViewById(R.id.magicIndicator);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /** The token this header shows: its logo (the chain's icon for the native token). */
    public void setToken(com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates token) {
        // The token and its getTokenInfo() are dereferenced without checks, so a null for either
        // throws NullPointerException; the two nulls go to the adapter's middle parameters
        // unchanged.
        ImageBindingAdapters.loadImageWithAddress(ivLogo, token.getLogoURI(), null, null, token.getTokenInfo().getAddress());
    }

    /** Applies what setToken set (the header has no other bound state). */
    public void bindViewModel() {
        // Runs ViewDataBinding's executePendingBindings, which executes any pending bindings on
        // the calling thread, so call it on the main thread.
        executePendingBindings();
    }
}
