/*
 * Handles the answer to a language change. After the base callback runs and loading is hidden, a
 * true result makes the view show the chosen language. An error shows its numeric status code as a
 * toast.
 */
package com.pridadex.ui.setting;

import com.pridadex.domains.AppLang;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageCallback extends RequestCallback2<Boolean> {
    public final SettingPresenter presenter;
    public final AppLang lang;

    public LanguageCallback(SettingPresenter presenter, AppLang lang) {
        this.presenter = presenter;
        this.lang = lang;
    }

    @Override
    public final void onResult(RequestError error, Boolean data) {
        Boolean result = data;
        // Here super.onResult runs before hideLoading(), which is the reverse order from InitiateStoneCallback.
        super.onResult(error, result);
        presenter.getView().hideLoading();
        // A null error with a false or null result changes nothing on screen and shows no toast.
        if (error == null && Intrinsics.areEqual(result, Boolean.TRUE)) {
            presenter.getView().showLanguage(lang);
        } else if (error != null) {
            UiUtils.INSTANCE.showToast(String.valueOf(error.statusCode));
        }
    }
}
