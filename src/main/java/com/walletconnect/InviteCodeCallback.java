/*
 * Handles the reply to an invite code submission. It always hides the loading view, closes the
 * invite dialog on success, shows a toast on a request error, and logs a submit_invite_code
 * analytics event with the outcome.
 */
package com.walletconnect;

import android.os.Bundle;

import com.meta.avive.R;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeCallback extends RequestCallback2 {
    public final InviteCodeController presenter;

    public InviteCodeCallback(InviteCodeController inviteCodeController) {
        this.presenter = inviteCodeController;
    }

    @Override
    public final void onResult(RequestError requestError, Object rawResult) {
        Boolean result = (Boolean) rawResult;
        super.onResult(requestError, result);
        this.presenter.getView().hideLoading();
        // A missing error with a false or null result shows nothing beyond hiding the loading
        // view; status 300008 gets a specific message, and other codes are shown as raw numbers.
        if (requestError == null && Intrinsics.areEqual(result, Boolean.TRUE)) {
            this.presenter.getView().hideInviteDialog();
        } else if (requestError != null) {
            int statusCode = requestError.statusCode;
            if (statusCode == 300008) {
                UiUtils.INSTANCE.showToastRes(R.string.invalid_invite);
            } else {
                UiUtils.INSTANCE.showToast(String.valueOf(statusCode));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("is_fill", 1);
        bundle.putInt("result", Intrinsics.areEqual(result, Boolean.TRUE) ? 1 : 0);
        // The reason is -1 when there was no request error.
        bundle.putInt("reason", requestError != null ? requestError.statusCode : -1);
        AnalyticsTracker.getInstance().logEvent(bundle, "submit_invite_code");
    }
}
