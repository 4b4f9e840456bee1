/*
 * Holds typed references to the views of a QR scanning layout for data binding: a scanner view,
 * title text, an image, two buttons and the root container. A subclass passes the inflated views
 * to the constructor, which forwards obj and the root to ViewDataBinding with no observed local
 * fields.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class QrScanBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZXingView qrScanView;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: button2 comes before appCompatButton, and the
     * title text comes before the scanner view, so callers must match it.
     */
    public QrScanBinding(Object obj, View view, Button button2, AppCompatButton appCompatButton,
                                   ImageView imageView2, ConstraintLayout constraintLayout, TextView appCompatTextView,
                                   ZXingView zXingView) {
        super(obj, view, 0);
        this.button = button2;
        this.actionButton = appCompatButton;
        this.imageView = imageView2;
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.qrScanView = zXingView;
    }
}
