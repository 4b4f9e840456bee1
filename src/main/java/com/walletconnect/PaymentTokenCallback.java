package com.walletconnect;

import com.zendetor.auth.ui.sign.fragment.SignFragment;

public final class PaymentTokenCallback extends FacePayVerifyCallback {
    public final SignFragment fragment;

    public PaymentTokenCallback(SignFragment signFragment) {
        this.fragment = signFragment;
    }

    @Override
    public final void onSuccess(String paymentToken) {
        // The token itself is neither logged nor passed on. Only this fixed message is logged
        // before the fragment reloads.
        com.blankj.utilcode.util.LogUtils.d("authenticateDecryptPaymentPassword", "paymentToken received");
        this.fragment.resetAndReload();
    }
}
