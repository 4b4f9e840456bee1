/*
 * Declares the views and bound variables of a wallet token row; a subclass implements the setters,
 * and inflate creates the binding from pn_item_wallet_token through DataBindingUtil.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/** Base of a token row's binding (pn_item_wallet_token; TokenJoinItemBinding): icon, symbol and the row's variables. */
public abstract class TokenItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTokenIcon;
    @NonNull
    public final TextView tvTokenSymbol;
    /**
     * The protected variable fields are nullable, so code that reads them must handle a variable
     * that has not been set yet.
     */
    @Nullable
    protected Integer mIndex;
    @Nullable
    protected TokenInfoJoinSplTokenRates mToken;
    @Nullable
    protected Integer mCount;
    @Nullable
    protected TokenQueryParams mViewModel;

    protected TokenItemBinding(Object bindingComponent, View root, ImageView ivTokenIcon, TextView tvTokenSymbol) {
        // The final 0 tells ViewDataBinding that the layout observes no local fields.
        super(bindingComponent, root, 0);
        this.ivTokenIcon = ivTokenIcon;
        this.tvTokenSymbol = tvTokenSymbol;
    }

    public abstract void setToken(@Nullable TokenInfoJoinSplTokenRates token);

    public abstract void setViewModel(@Nullable TokenQueryParams viewModel);

    public abstract void setIndex(@Nullable Integer index);

    public abstract void setCount(@Nullable Integer count);

    @NonNull
    public static TokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the caller, so this holds only if the layout's binding
        // class extends TokenItemBinding; attachToRoot works as it does for LayoutInflater.
        return DataBindingUtil.inflate(inflater, com.zendetor.gui.R.layout.pn_item_wallet_token, root, attachToRoot);
    }
}
