/*
 * Abstract data-binding base that keeps the two views the payment password screen reaches
 * directly: the forgot-password button and the countdown text.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Binding of ac_fragment_payment_password (PaymentPasswordFragment); PaymentPasswordBinding maps the views. */
public abstract class PaymentPasswordViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btForgotPwd;
    @NonNull
    public final TextView tvCountCown;

    /**
     * Passes 0 as the count of observable local fields to ViewDataBinding, so this binding watches
     * nothing for changes.
     */
    protected PaymentPasswordViewBinding(Object component, View root, AppCompatButton btForgotPwd, TextView tvCountCown) {
        super(component, root, 0);
        this.btForgotPwd = btForgotPwd;
        this.tvCountCown = tvCountCown;
    }
}
