/*
 * Looks up every view of the swap screen once, in the constructor, and keeps each as a public
 * final field for the screen to read and wire up. The layout offers two ways to swap: a native
 * form (token rows, amount, rate, fees, slippage, countdown, approve and swap buttons) and a
 * container for web content. The screen chooses between them; the binding only holds the views.
 * Each field is found by id under the given root, so a view the inflated layout lacks leaves its
 * field null for the binding's whole life.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_swap (SwapActivity: the native swap form and the dApp swap container). */
public final class PnActivitySwapBinding extends LayoutViewsBinding {
    public final ImageView back;
    public final TextView btApprove;
    public final TextView btSwapToken;
    public final TextView chainName;
    public final EditText etAmount;
    /**
     * Declared as plain View, like the ll and rl rows below, so callers get only View members such
     * as visibility and click listeners, and the layout may put any view class under that id.
     */
    public final View groupNetworkFee;
    public final ImageView ivBottomTokenIcon;
    public final ImageView ivChainArrow;
    public final ImageView ivChainIcon;
    public final ImageView ivPriceTip;
    public final ImageView ivSlippageTip;
    public final ImageView ivSwapFromTo;
    public final ImageView ivTopTokenIcon;
    public final View llBottomToken;
    public final View llChainChange;
    public final View llMax;
    public final View llSlippageChoice;
    public final View llTopToken;
    public final View rlCountDown;
    public final View rlNativeSwap;
    public final TextView tvAmountErrorInfo;
    public final TextView tvBottomTokenName;
    public final TextView tvCountDown;
    public final TextView tvNetworkFeeValue;
    public final TextView tvPriceImpact;
    public final TextView tvPriceImpactValue;
    public final TextView tvRateValue;
    public final TextView tvReceiveAmount;
    public final TextView tvSlippageValue;
    public final TextView tvTopTokenName;
    public final TextView tvUsd;
    public final TextView tvBalance;
    public final FrameLayout webContainer;

    /**
     * The superclass gets the component and root first, as Java requires, before any lookup; each
     * lookup below stands alone, so their order carries no meaning.
     */
    public PnActivitySwapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        back = root.findViewById(R.id.back);
        btApprove = root.findViewById(R.id.btApprove);
        btSwapToken = root.findViewById(R.id.btSwapToken);
        chainName = root.findViewById(R.id.chainName);
        etAmount = root.findViewById(R.id.etAmount);
        groupNetworkFee = root.findViewById(R.id.groupNetworkFee);
        ivBottomTokenIcon = root.findViewById(R.id.ivBottomTokenIcon);
        ivChainArrow = root.findViewById(R.id.ivChainArrow);
        ivChainIcon = root.findViewById(R.id.ivChainIcon);
        ivPriceTip = root.findViewById(R.id.ivPriceTip);
        ivSlippageTip = root.findViewById(R.id.ivSlippageTip);
        ivSwapFromTo = root.findViewById(R.id.ivSwapFromTo);
        ivTopTokenIcon = root.findViewById(R.id.ivTopTokenIcon);
        llBottomToken = root.findViewById(R.id.llBottomToken);
        llChainChange = root.findViewById(R.id.llChainChange);
        llMax = root.findViewById(R.id.llMax);
        llSlippageChoice = root.findViewById(R.id.llSlippageChoice);
        llTopToken = root.findViewById(R.id.llTopToken);
        rlCountDown = root.findViewById(R.id.rlCountDown);
        rlNativeSwap = root.findViewById(R.id.rlNativeSwap);
        tvAmountErrorInfo = root.findViewById(R.id.tvAmountErrorInfo);
        tvBottomTokenName = root.findViewById(R.id.tvBottomTokenName);
        tvCountDown = root.findViewById(R.id.tvCountDown);
        tvNetworkFeeValue = root.findViewById(R.id.tvNetworkFeeValue);
        tvPriceImpact = root.findViewById(R.id.tvPriceImpact);
        tvPriceImpactValue = root.findViewById(R.id.tvPriceImpactValue);
        tvRateValue = root.findViewById(R.id.tvRateValue);
        tvReceiveAmount = root.findViewById(R.id.tvReceiveAmount);
        tvSlippageValue = root.findViewById(R.id.tvSlippageValue);
        tvTopTokenName = root.findViewById(R.id.tvTopTokenName);
        tvUsd = root.findViewById(R.id.tvUsd);
        tvBalance = root.findViewById(R.id.tvBalance);
        // findViewById returns the first match in root's tree, so each id must be unique in the
        // layout, included parts too, or a field may point at a different view than intended.
        webContainer = root.findViewById(R.id.webContainer);
    }
}
