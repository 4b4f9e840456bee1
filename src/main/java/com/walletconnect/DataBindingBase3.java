/*
 * Base for the SOL send screen's binding. A generated subclass passes in the send button, address
 * and amount inputs, token row, loading spinner and text views, and this class keeps each in a
 * final field. setUsdAmount is its one abstract method.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding of pn_fragment_wallet_sol_send (WalletSolSendFragment); SendCoinBinding is its Impl.
 * tokenSymbol is the one variable (the token symbol beside the amount, shown in symbolText).
 */
public abstract class DataBindingBase3 extends ViewDataBinding {
    @NonNull public final AppCompatButton btSend;
    @NonNull public final AppCompatEditText etAddress;
    @NonNull public final EditText etSendAmount;
    @NonNull public final AppCompatImageView ivAddressBook;
    @NonNull public final AppCompatImageView ivScan;
    @NonNull public final ImageView ivToken;
    @NonNull public final RelativeLayout rlToken;
    @NonNull public final TextView sendCoinUsd;
    @NonNull public final SpinKitView skLoading;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvClickToAdd;
    @NonNull public final TextView tvFreeUsd;
    @NonNull public final TextView tvRecent;
    @NonNull public final TextView tvSendCoinMax;
    @NonNull public final TextView symbolText;
    /**
     * tokenSymbol is public and nullable, and nothing in this class assigns or reads it, so it
     * stays null until code elsewhere sets it.
     */
    @Nullable public String tokenSymbol;

    /**
     * Parameters are positional, with several of the same type: two AppCompatImageViews and six
     * TextViews. Passing them in another order compiles but wires the wrong views.
     */
    protected DataBindingBase3(Object bindingComponent, View root, AppCompatButton btSend,
            AppCompatEditText etAddress, EditText etSendAmount, AppCompatImageView ivAddressBook,
            AppCompatImageView ivScan, ImageView ivToken, RelativeLayout rlToken, TextView sendCoinUsd,
            SpinKitView skLoading, Toolbar toolbar, TextView tvClickToAdd, TextView tvFreeUsd,
            TextView tvRecent, TextView tvSendCoinMax, TextView symbolText) {
        // As in the other bindings, 0 is the observed-local-field count handed to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.btSend = btSend;
        this.etAddress = etAddress;
        this.etSendAmount = etSendAmount;
        this.ivAddressBook = ivAddressBook;
        this.ivScan = ivScan;
        this.ivToken = ivToken;
        this.rlToken = rlToken;
        this.sendCoinUsd = sendCoinUsd;
        this.skLoading = skLoading;
        this.toolbar = toolbar;
        this.tvClickToAdd = tvClickToAdd;
        this.tvFreeUsd = tvFreeUsd;
        this.tvRecent = tvRecent;
        this.tvSendCoinMax = tvSendCoinMax;
        this.symbolText = symbolText;
    }

    /**
     * Subclasses define what this does with the string, which may be null.
     */
    public abstract void setUsdAmount(@Nullable String usdAmount);
}
