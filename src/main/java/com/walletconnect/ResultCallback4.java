/*
 * Receives the outcome of a request and routes it by type: 0 treats the presenter as a
 * LoginPresenter and the result as a User, and any other value treats them as a BadgeListPresenter
 * and a BadgeInfo. The constructor's type and presenter must therefore match, or the casts in
 * onResult throw ClassCastException. The login branch decides success, reports failure and logs a
 * login analytics event; the badge branch shows the result and then reports any error as a toast.
 */
package com.walletconnect;

import com.simple.mvp.BasePresenter;

import android.os.Bundle;

import com.android.app.muser.domain.User;
import com.meta.avive.R;
import com.pridadex.ui.login.LoginPresenter;
import com.pridadex.ui.main.badge.domains.BadgeInfo;

public final class ResultCallback4 implements ResponseCallback<Object> {
    public final int type;
    public final BasePresenter<?> presenter;

    public ResultCallback4(BasePresenter<?> presenterBase, int type) {
        this.type = type;
        this.presenter = presenterBase;
    }

    @Override
    public final void onResult(RequestError requestError, Object result) {
        String message;
        switch (this.type) {
            case 0:
                LoginPresenter loginPresenter = (LoginPresenter) this.presenter;
                User user = (User) result;
                loginPresenter.getView().hideLoading();
                boolean hasToken = false;
                if (requestError == null && user != null) {
                    String token = user.token;
                    if (token.length() > 0) {
                        hasToken = true;
                    }
                }
                if (hasToken) {
                    loginPresenter.getView().onLoginSuccess(user);
                } else {
                    if (requestError != null) {
                        int defaultState = LoginPresenter.DEFAULT_STATE;
                        LoginPresenter.LoginHelper.handleError(requestError);
                    } else {
                        UiUtils.INSTANCE.showToastRes(R.string.no_token_tips);
                    }
                }
                Bundle bundle = new Bundle();
                // is_success follows only the error and null checks, so a user with an empty token
                // still logs 1.
                bundle.putInt("is_success", (requestError != null || user == null) ? 0 : 1);
                // fail_reason is the request's status code, or -1 when there was no error.
                bundle.putInt("fail_reason", requestError != null ? requestError.statusCode : -1);
                bundle.putString("from", "client");
                AnalyticsTracker.getInstance().logEvent(bundle, "login");
                return;
            default:
                BadgeListPresenter badgeListPresenter = (BadgeListPresenter) this.presenter;
                BadgeInfo badgeInfo = (BadgeInfo) result;
                int defaultState = BadgeListPresenter.STATE_IDLE;
                // The badge info is shown before the error check, so it is passed on even when the
                // request failed.
                badgeListPresenter.getView().showBadgeInfo(badgeInfo);
                if (requestError != null) {
                    int code = requestError.statusCode;
                    // A 300777 code shows the error's reason text, -1 shows the try-again
                    // resource, and any other code shows the number itself; for example, 500
                    // becomes the toast "500".
                    if (code == 300777) {
                        message = requestError.reason;
                    } else if (code == -1) {
                        UiUtils.INSTANCE.showToastRes(R.string.try_again);
                        return;
                    } else {
                        message = String.valueOf(code);
                    }
                    UiUtils.INSTANCE.showToast(message);
                    return;
                }
                return;
        }
    }
}
