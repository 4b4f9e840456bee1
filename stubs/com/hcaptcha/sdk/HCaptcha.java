/*
 * Stand-in for the hCaptcha SDK's client (com.hcaptcha.sdk.HCaptcha; the SDK is not served by
 * any registry): a captcha service, not rebuilt. No challenge can be shown or solved here, so a
 * verification always fails with NO_CHALLENGE_CODE, which the app reports to its server in place
 * of a token.
 */
package com.hcaptcha.sdk;

import com.walletconnect.HCaptchaVerifier;

import java.util.ArrayList;
import java.util.List;

public class HCaptcha {
    /** The SDK's error code for a challenge that could not be shown. */
    public static final int NO_CHALLENGE_CODE = 7;

    public interface OnSuccessListener {
        void onSuccess(String token);
    }

    public interface OnFailureListener {
        void onFailure(int errorCode);
    }

    public final List<OnSuccessListener> onSuccessListeners = new ArrayList<>();
    public final List<OnFailureListener> onFailureListeners = new ArrayList<>();
    public final List<Runnable> onOpenListeners = new ArrayList<>();
    public HCaptchaVerifier captchaVerifier;
    public String siteKey;

    public HCaptcha setup(String siteKey) {
        this.siteKey = siteKey;
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener listener) {
        onSuccessListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        onFailureListeners.add(listener);
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        captchaVerifier = () -> { };
        for (OnFailureListener listener : new ArrayList<>(onFailureListeners)) {
            listener.onFailure(NO_CHALLENGE_CODE);
        }
        return this;
    }
}
