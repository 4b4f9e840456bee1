/*
 * Abstract base of the EVM send form: it keeps every view in a public final field and declares
 * three bound variables. The subclass finds the views, passes them to the constructor and
 * implements the setters. The views cover the recipient and amount inputs, the token row, and the
 * gas fee panel in a normal and a max form with totals. They also include a refresh countdown, the
 * send button and a loading spinner. The variables live in public fields here, but only the
 * subclass decides how a set value reaches the views.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binding of pn_fragment_wallet_evm_send (WalletEvmSendFragment); SendCoinBindingImpl is its Impl.
 * Variables: the chosen token's row (icon address), its logo and the symbol beside the amount.
 */
public abstract class PnFragmentWalletEvmSendBinding extends ViewDataBinding {
    /**
     * The NonNull marks are a contract on the subclass: the constructor copies whatever it
     * receives without a check.
     */
    @NonNull public final AppCompatButton btSend;
    @NonNull public final ConstraintLayout clGasFee;
    @NonNull public final ConstraintLayout clGasFeeTotal;
    @NonNull public final EditText etAddress;
    @NonNull public final EditText etSendAmount;
    @NonNull public final AppCompatImageView ivAddressBook;
    @NonNull public final AppCompatImageView ivScan;
    @NonNull public final ImageView tokenIcon;
    @NonNull public final LinearLayout llFee;
    @NonNull public final TextView maxTime;
    @NonNull public final RelativeLayout rlSendCoinMax;
    @NonNull public final RelativeLayout rlToken;
    @NonNull public final TextView sendCoinUsd;
    @NonNull public final SpinKitView skLoading;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvClickToAdd;
    @NonNull public final TextView tvEthFeeMax;
    @NonNull public final TextView tvEthFeeNormal;
    @NonNull public final TextView tvGasMode;
    @NonNull public final TextView tvMaxFee;
    @NonNull public final TextView tvNormalFee;
    @NonNull public final TextView tvRecent;
    @NonNull public final TextView tvRefreshIn;
    @NonNull public final TextView tvSendCoinMax;
    @NonNull public final TextView tvSubfixTokenName;
    @NonNull public final TextView amountText;
    @NonNull public final TextView tvTotalAmount;
    @NonNull public final TextView tvTotalAmountMax;
    @NonNull public final TextView tvTotalUsdMax;
    /**
     * These start as null until a setter runs; the abstract setters leave both storing the value
     * and applying it to the views to the subclass.
     */
    @Nullable public TokenInfoJoinSplTokenRates tokenRates;
    @Nullable public String logoUrl;
    @Nullable public String amount;

    /**
     * The 29 views arrive by position in field order. Many share the TextView type, so a swapped
     * argument still compiles and only shows as text in the wrong place.
     */
    protected PnFragmentWalletEvmSendBinding(Object bindingComponent, View root, AppCompatButton btSend,
            ConstraintLayout clGasFee, ConstraintLayout clGasFeeTotal, EditText etAddress,
            EditText etSendAmount, AppCompatImageView ivAddressBook, AppCompatImageView ivScan,
            ImageView tokenIcon, LinearLayout llFee, TextView maxTime, RelativeLayout rlSendCoinMax,
            RelativeLayout rlToken, TextView sendCoinUsd, SpinKitView skLoading, Toolbar toolbar,
            TextView tvClickToAdd, TextView tvEthFeeMax, TextView tvEthFeeNormal, TextView tvGasMode,
            TextView tvMaxFee, TextView tvNormalFee, TextView tvRecent, TextView tvRefreshIn,
            TextView tvSendCoinMax, TextView tvSubfixTokenName, TextView amountText,
            TextView tvTotalAmount, TextView tvTotalAmountMax, TextView tvTotalUsdMax) {
        // The 0 is the observable field count for ViewDataBinding, so no observed object triggers
        // a rebind; updates come only through the setters or direct calls on the views.
        super(bindingComponent, root, 0);
        this.btSend = btSend;
        this.clGasFee = clGasFee;
        this.clGasFeeTotal = clGasFeeTotal;
        this.etAddress = etAddress;
        this.etSendAmount = etSendAmount;
        this.ivAddressBook = ivAddressBook;
        this.ivScan = ivScan;
        this.tokenIcon = tokenIcon;
        this.llFee = llFee;
        this.maxTime = maxTime;
        this.rlSendCoinMax = rlSendCoinMax;
        this.rlToken = rlToken;
        this.sendCoinUsd = sendCoinUsd;
        this.skLoading = skLoading;
        this.toolbar = toolbar;
        this.tvClickToAdd = tvClickToAdd;
        this.tvEthFeeMax = tvEthFeeMax;
        this.tvEthFeeNormal = tvEthFeeNormal;
        this.tvGasMode = tvGasMode;
        this.tvMaxFee = tvMaxFee;
        this.tvNormalFee = tvNormalFee;
        this.tvRecent = tvRecent;
        this.tvRefreshIn = tvRefreshIn;
        this.tvSendCoinMax = tvSendCoinMax;
        this.tvSubfixTokenName = tvSubfixTokenName;
        this.amountText = amountText;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalAmountMax = tvTotalAmountMax;
        this.tvTotalUsdMax = tvTotalUsdMax;
    }

    /**
     * Abstract, so whether the views change at once or on the next binding pass is up to the
     * subclass.
     */
    public abstract void setTokenRates(@Nullable TokenInfoJoinSplTokenRates tokenRates);

    public abstract void setLogoUrl(@Nullable String logoUrl);

    /**
     * The amount is a String, not a number, so any parsing or formatting is left to the subclass
     * or the caller.
     */
    public abstract void setAmount(@Nullable String amount);
}
