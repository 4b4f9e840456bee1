package com.walletconnect;

import android.view.KeyEvent;
import android.view.View;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaDialogFragment;

/**
 * This listener hears for back key events and performs custom behaviour when the
 * user tries to exit the challenge.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final HCaptchaDialogFragment fragment;

    public BackKeyListener(HCaptchaDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        int fragmentConstant = HCaptchaDialogFragment.M;
        HCaptchaDialogFragment fragment = this.fragment;
        // key down of the back key
        if (event.getAction() == 0 && keyCode == 4) {
            com.hcaptcha.sdk.d controller = fragment.G;
            // Without a controller, the back press is not intercepted and falls through.
            if (controller != null) {
                ChallengeEvent closedEvent = new ChallengeEvent(ChallengeEventType.CHALLENGE_CLOSED);
                HCaptchaConfig config = controller.a;
                // When the retry predicate accepts the closed event, returning true consumes the
                // back press. Otherwise the key goes on to default handling.
                if (config.getRetryPredicate().p(config, closedEvent)) {
                    return true;
                }
            }
        }

        return false;
    }
}
