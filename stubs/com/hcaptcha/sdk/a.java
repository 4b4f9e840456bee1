/*
 * Stand-in for the hCaptcha SDK's client (com.hcaptcha.sdk, R8 name "a"; the SDK is not served by
 * any registry): a captcha service, not rebuilt. No challenge can be shown or solved here, so a
 * verification always fails with NO_CHALLENGE_CODE, which the app reports to its server in place
 * of a token.
 */
package com.hcaptcha.sdk;

import com.walletconnect.vy1;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** The SDK's error code for a challenge that could not be shown. */
    public static final int NO_CHALLENGE_CODE = 7;

    public interface OnSuccessListener {
        void onSuccess(String token);
    }

    public interface OnFailureListener {
        void onFailure(int errorCode);
    }

    public final List<OnSuccessListener> c = new ArrayList<>();
    public final List<OnFailureListener> d = new ArrayList<>();
    public final List<Runnable> e = new ArrayList<>();
    public vy1 h;
    public String siteKey;

    public a setup(String siteKey) {
        this.siteKey = siteKey;
        return this;
    }

    public a addOnSuccessListener(OnSuccessListener listener) {
        c.add(listener);
        return this;
    }

    public a addOnFailureListener(OnFailureListener listener) {
        d.add(listener);
        return this;
    }

    public a verifyWithHCaptcha() {
        h = () -> { };
        for (OnFailureListener listener : new ArrayList<>(d)) {
            listener.onFailure(NO_CHALLENGE_CODE);
        }
        return this;
    }
}
