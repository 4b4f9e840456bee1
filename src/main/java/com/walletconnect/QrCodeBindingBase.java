package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Base of the WalletConnect QR sheet's binding (QrCodeBinding): close button, root and the QR image. */
public abstract class QrCodeBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView qrCode;

    protected QrCodeBindingBase(Object bindingComponent, View root, AppCompatImageView close, FrameLayout rootLayout, ImageView qrCode) {
        super(bindingComponent, root, 0);
        this.close = close;
        this.rootLayout = rootLayout;
        this.qrCode = qrCode;
    }
}
