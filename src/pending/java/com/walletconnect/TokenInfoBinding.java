/*
 * Binding holder for a layout with two image views, with bindable balance and token info values
 * set through abstract setters; setStatusCode takes an Integer that has no matching field here.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

public abstract class TokenInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;

    @Bindable
    public BalanceInfo balanceInfo;
    @Bindable
    public SplTokenJoinTokenInfo tokenInfo;

    public TokenInfoBinding(Object component, View root, ImageView iconView, ImageView logoView) {
        // A local field count of 0 means the binding tracks no observable fields of its own.
        super(component, root, 0);
        this.iconView = iconView;
        this.logoView = logoView;
    }

    public abstract void setBalanceInfo(@Nullable BalanceInfo balanceInfo);

    public abstract void setStatusCode(@Nullable Integer integer);

    public abstract void setTokenInfo(@Nullable SplTokenJoinTokenInfo splTokenJoinTokenInfo);

}
