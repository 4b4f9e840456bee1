/*
 * Stand-in for the hCaptcha SDK's verifier handle (R8-renamed into com.walletconnect; the SDK is
 * not served by any registry): a sign-in/captcha service, not rebuilt.
 */
package com.walletconnect;

public interface HCaptchaVerifier {
    void reset();
}
