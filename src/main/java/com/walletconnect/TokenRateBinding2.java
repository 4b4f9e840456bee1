/*
 * Abstract data-binding base for a layout with an icon and a title, holding the rate and price
 * variables that subclasses set through the abstract setters.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;

public abstract class TokenRateBinding2 extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * its value is not copied into callers.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView icon;

    @Bindable
    public SplTokenJoinTokenInfoRate rateInfo;

    @Bindable
    public SwapTokenViewModel tokenPrice;

    @NonNull
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setRateInfo(@Nullable SplTokenJoinTokenInfoRate rateInfo);

    public abstract void setTokenPrice(@Nullable SwapTokenViewModel tokenPrice);

    public abstract void setCount(@Nullable Integer count);

    public TokenRateBinding2(Object _bindingComponent, View _root, ImageView icon, TextView title) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
    }
}
