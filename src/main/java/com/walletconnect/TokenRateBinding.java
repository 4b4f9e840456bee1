/*
 * Holds the views of a token screen as typed fields: a token icon, four buttons, a status icon, a
 * tab indicator, three text views and a view pager, plus a bindable TokenInfoJoinSplTokenRates.
 * Subclasses implement bindTokenInfo and bindUiModel to push values into these views. refreshViews
 * marks every binding expression dirty, so the next binding pass reevaluates all of them against
 * the current token.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TokenRateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tokenIcon;

    @NonNull
    public final AppCompatButton permissionButton;
    @NonNull
    public final AppCompatButton settingsButton;
    @NonNull
    public final AppCompatButton dismissButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final AppCompatTextView contentTitle;
    @NonNull
    public final TextView contentDescription;
    @NonNull
    public final AppCompatTextView contentBody;
    @NonNull
    public final ViewPager pager;
    @Bindable
    public TokenInfoJoinSplTokenRates tokenInfo;

    public TokenRateBinding(Object bindingComponent, View root, ImageView tokenIcon, AppCompatButton permissionButton, AppCompatButton settingsButton, AppCompatButton dismissButton, AppCompatButton confirmButton, AppCompatImageView statusIcon, MagicIndicator tabIndicator, AppCompatTextView contentTitle, TextView contentDescription, AppCompatTextView contentBody, ViewPager pager) {
        // The 0 tells ViewDataBinding that the layout observes no local observable fields, so no
        // field listeners are registered for it.
        super(bindingComponent, root, 0);

        this.tokenIcon = tokenIcon;
        this.permissionButton = permissionButton;
        this.settingsButton = settingsButton;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
        this.statusIcon = statusIcon;
        this.tabIndicator = tabIndicator;
        this.contentTitle = contentTitle;
        this.contentDescription = contentDescription;
        this.contentBody = contentBody;
        this.pager = pager;
    }

    /**
     * The parameter is nullable, so callers may pass null when no token is available.
     */
    public abstract void bindTokenInfo(@Nullable TokenInfoJoinSplTokenRates tokenInfo);

    public abstract void bindUiModel();

    /** Rebinds the header from the bound token. */
    public void refreshViews() {
        // invalidateAll only schedules the work; the views change on the next frame or on an
        // explicit executePendingBindings call.
        invalidateAll();
    }
}
