/*
 * Data binding base for a token list item with a main and a secondary image view. Subclasses
 * implement the setters for the bindable token info, the token item model and a badge count. The
 * constructor passes 0 local observable fields to ViewDataBinding.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

public abstract class TokenItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final ImageView iconView;
    @Bindable
    public SplTokenJoinTokenInfo tokenInfo;
    @Bindable
    public TokenItemModel tokenItem;
    @NonNull
    public final ImageView secondaryIconView;

    static {
        DEFAULT_ID = 0;
    }

    public TokenItemBinding2(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.secondaryIconView = imageView2;
    }

    public abstract void setBadgeCount(@Nullable Integer num);

    public abstract void setTokenInfo(@Nullable SplTokenJoinTokenInfo splTokenJoinTokenInfo);

    public abstract void setTokenItem(@Nullable TokenItemModel tokenItemModel);
}
