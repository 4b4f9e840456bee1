/*
 * Handles the reply to an open-airdrop request. The JSON result is parsed into an AirdropDetail
 * and the view's loading indicator is hidden. A detail flagged as risky starts a captcha through
 * the presenter's captchaHelper. A detail not flagged as risky reloads tasks and records a
 * successful open. A missing detail shows an error toast, when an error is present, and records a
 * failed open.
 */
package com.walletconnect;

import android.os.Bundle;
import android.text.TextUtils;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.AirdropPresenter;
import com.pridadex.ui.main.airdrop.domain.AirdropDetail;

import org.json.JSONObject;

public final class AirdropCallback implements ResponseCallback<JSONObject> {
    /**
     * Set once in the constructor; token and source decide only whether the success analytics
     * event is logged.
     */
    public final AirdropPresenter presenter;
    public final String token;
    public final int source;

    @Override
    public final void onResult(RequestError error, JSONObject result) {
        // The response's data object has AirdropDetail's form.
        AirdropDetail res = result != null ? CommonUtils.fromJson(result.toString(), AirdropDetail.class) : null;
        AirdropPresenter p = this.presenter;
        String token = this.token;
        // Hidden before any branch so the indicator is cleared on captcha, success and failure
        // alike.
        p.getView().hideLoading();
        if (res != null) {
            if (res.risk) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "open_airdrop");
                AnalyticsTracker.getInstance().logEvent(bundle, "show_bot");
                String str = res.hsk;
                // The captcha continues with this presenter and the parsed detail, and takes the
                // detail's hsk as its start value.
                CaptchaCallback captchaCallback = new CaptchaCallback(p, res);
                p.captchaHelper.start(str, captchaCallback);
            } else {
                p.loadTasks(true);
                AirdropPresenter.trackOpenAirdrop("", true);
                // The success event is skipped only when both hold: for example token "" with
                // source -1 returns here, but token "" with source 0 still logs show_bot_success.
                if (TextUtils.isEmpty(token) && this.source == -1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "open_airdrop");
                AnalyticsTracker.getInstance().logEvent(bundle, "show_bot_success");
            }
        } else {
            if (error != null) {
                int errorCode = error.statusCode;
                String message;
                // A status of 300777 shows the error's own reason text, -1 shows the try_again
                // string resource, and any other code shows the number itself, so 404 shows "404".
                if (errorCode == 300777) {
                    message = error.reason;
                    UiUtils.INSTANCE.showToast(message);
                } else if (errorCode == -1) {
                    UiUtils.INSTANCE.showToastRes(R.string.try_again);
                } else {
                    message = String.valueOf(errorCode);
                    UiUtils.INSTANCE.showToast(message);
                }
            }
            // The failure is recorded even when error is null, in which case the reason passed on
            // is null.
            String reason = null;
            if (error != null) {
                reason = error.reason;
            }
            AirdropPresenter.trackOpenAirdrop(reason, false);
        }
    }

    public AirdropCallback(AirdropPresenter presenter, String token, int source) {
        this.presenter = presenter;
        this.token = token;
        this.source = source;
    }
}
