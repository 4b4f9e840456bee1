/*
 * Data binding base for a deposit dialog layout that exposes its title, subtitle, two icons,
 * confirm button and close button as non-null view fields, all filled once by the constructor.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DepositLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments arrive in a different order from the field declarations, with the title first and
     * the subtitle last, so callers must keep this sequence; the 0 passed up is the number of
     * observable local fields.
     */
    public DepositLayoutBinding(Object bindingComponent, View root, TextView title, AppCompatButton confirm, AppCompatImageView close, ImageView leftIcon, ImageView rightIcon, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.titleView = title;
        this.confirmButton = confirm;
        this.closeButton = close;
        this.iconLeft = leftIcon;
        this.iconRight = rightIcon;
        this.subtitleView = subtitle;
    }
}
