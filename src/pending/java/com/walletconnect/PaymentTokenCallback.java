package com.walletconnect;

import com.zendetor.auth.ui.sign.fragment.SignFragment;

public final class PaymentTokenCallback extends BaseCodeWriter {
    public final SignFragment fragment;

    public PaymentTokenCallback(SignFragment signFragment) {
        this.fragment = signFragment;
    }

    @Override
    public final void onTokenReceived(String str) {
        // The token itself is neither logged nor passed on. Only this fixed message is logged
        // before g0 runs.
        com.blankj.utilcode.util.LogUtils.d("authenticateDecryptPaymentPassword", "paymentToken received");
        this.fragment.g0();
    }
}
