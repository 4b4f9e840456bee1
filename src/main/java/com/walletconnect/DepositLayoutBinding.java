package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a deposit layout: two text views, two icons, a confirm button and a close button.
 */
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

    public DepositLayoutBinding(Object obj, View view, TextView textView, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, TextView textView2) {
        // The last argument 0 means this binding tracks no observable fields.
        super(obj, view, 0);
        // The constructor arguments run title, confirm, close, left icon, right icon, subtitle,
        // which is not the order the fields are declared in.
        this.titleView = textView;
        this.confirmButton = appCompatButton;
        this.closeButton = appCompatImageView;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.subtitleView = textView2;
    }
}
