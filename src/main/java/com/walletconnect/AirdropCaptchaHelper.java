package com.walletconnect;

import com.hcaptcha.sdk.HCaptcha;

/**
 * Runs one hCaptcha check for the airdrop: the token, or the error code when it fails, goes to
 * the callback, which sends it to the server again.
 */
public final class AirdropCaptchaHelper {
    public HCaptcha captcha;

    public interface Callback {
        void onResult(int code, String siteKey, String token);
    }

    public final void start(String siteKey, Callback callback) {
        HCaptcha captcha = new HCaptcha().setup(siteKey);
        this.captcha = captcha;
        captcha.addOnSuccessListener(token -> callback.onResult(-1, siteKey, token))
                .addOnFailureListener(code -> callback.onResult(code, siteKey, ""))
                .verifyWithHCaptcha();
    }
}
