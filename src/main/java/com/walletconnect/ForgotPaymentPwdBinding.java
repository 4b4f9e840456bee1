/*
 * Holds the views of the forgot-payment-password layout. Only the forgot-password link is looked
 * up here, and the rest is handed to LayoutViewsBinding.
 */
package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of ac_fragment_forgot_paymentpwd (ForgotPaymentPwdView). */
public final class ForgotPaymentPwdBinding extends LayoutViewsBinding {
    public final View tvForgetPassword;

    public ForgotPaymentPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvForgetPassword = root.findViewById(R.id.tvForgetPassword);
    }
}
