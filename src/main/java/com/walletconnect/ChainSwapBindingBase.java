/*
 * Declares the view fields shared by the swap confirm dialog's bindings. Each subclass inflates
 * its layout and passes the views to the protected constructor, which only stores them.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding type of pn_fragment_swap_confirm_dialog (SwapConfirmDialog); ChainSwapBinding binds
 * the default layout and SwapInfoBinding the landscape one, which has no network fee row.
 */
public abstract class ChainSwapBindingBase extends ViewDataBinding {
    public final AppCompatButton btContinue;
    public final TextView chainName;
    public final AppCompatImageView close;
    public final FrameLayout rootLayout;
    public final ImageView ivFromToken;
    public final AppCompatImageView ivIcon;
    public final ImageView ivToToken;
    public final LinearLayout llCountDownInfo;
    public final LinearLayout llSwapInfo;
    /**
     * Null when the landscape layout is bound, since that layout has no network fee row; check it
     * before use.
     */
    @Nullable
    public final RelativeLayout rlNetworkFee;
    public final RelativeLayout rlUpdatePrice;
    public final TextView tvCountDown;
    public final TextView tvFromValue;
    public final TextView tvNetworkFee;
    public final TextView tvToValue;

    /**
     * The arguments must follow the field order. Swapping two views of the same type, such as
     * ivFromToken and ivToToken or tvFromValue and tvToValue, still compiles but binds the wrong
     * views.
     */
    protected ChainSwapBindingBase(DataBindingComponent bindingComponent, View root,
            AppCompatButton btContinue, TextView chainName, AppCompatImageView close,
            FrameLayout rootLayout, ImageView ivFromToken, AppCompatImageView ivIcon,
            ImageView ivToToken, LinearLayout llCountDownInfo, LinearLayout llSwapInfo,
            RelativeLayout rlNetworkFee, RelativeLayout rlUpdatePrice, TextView tvCountDown,
            TextView tvFromValue, TextView tvNetworkFee, TextView tvToValue) {
        // The 0 is the local field count, so the binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.btContinue = btContinue;
        this.chainName = chainName;
        this.close = close;
        this.rootLayout = rootLayout;
        this.ivFromToken = ivFromToken;
        this.ivIcon = ivIcon;
        this.ivToToken = ivToToken;
        this.llCountDownInfo = llCountDownInfo;
        this.llSwapInfo = llSwapInfo;
        this.rlNetworkFee = rlNetworkFee;
        this.rlUpdatePrice = rlUpdatePrice;
        this.tvCountDown = tvCountDown;
        this.tvFromValue = tvFromValue;
        this.tvNetworkFee = tvNetworkFee;
        this.tvToValue = tvToValue;
    }
}
