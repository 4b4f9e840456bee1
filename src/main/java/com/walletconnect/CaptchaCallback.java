package com.walletconnect;

import com.pridadex.ui.main.airdrop.AirdropPresenter;
import com.pridadex.ui.main.airdrop.domain.AirdropDetail;

/**
 * Sends the hCaptcha outcome of a risky start back to the server: the token, or the error code.
 */
public final class CaptchaCallback implements AirdropCaptchaHelper.Callback {
    public final AirdropPresenter presenter;
    public final AirdropDetail detail;

    public CaptchaCallback(AirdropPresenter presenter, AirdropDetail detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public final void onResult(int code, String siteKey, String token) {
        presenter.verifyCaptcha(code, siteKey, token);
    }
}
