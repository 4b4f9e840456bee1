package com.walletconnect;

import com.pridadex.ui.login.LoginPresenter;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.MvpView;

/**
 * Mails a sign-in code to an email (after the captcha check); when it is sent the view starts its
 * countdown (onCodeSent()), else the error shows.
 */
public final class SendCodePresenter extends BasePresenter<SendCodePresenter.SendCodeView> {
    public final ApiService<UserApi> apiService = new UserAccountRepository();

    public interface SendCodeView extends MvpView {
        void onCodeSent();
    }

    public final void sendCode(String email) {
        CaptchaHelper.verify(getContext(), new EmailLoginCaptchaCallback(this, email, new RequestCallback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                getView().onCodeSent();
            }

            @Override
            public void onError(RequestError error) {
                LoginPresenter.LoginHelper.handleError(error);
            }
        }));
    }
}
